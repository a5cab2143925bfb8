/* Stand-in for the maker's engine, which no registry serves: loads textures for a renderer. No renderer runs here. */
package com.brimero.engine.opengl.texture;

public class TextureManager {
	public void loadTexture(Texture pTexture) {
	}
}
