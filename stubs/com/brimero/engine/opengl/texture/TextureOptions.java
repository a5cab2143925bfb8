/* Stand-in for the maker's engine, which no registry serves: how a texture is filtered. Nothing is drawn. */
package com.brimero.engine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
