/* Stand-in for the maker's engine, which no registry serves: the textures that a renderer would load. */
package com.brimero.engine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mTexturesLoaded = new ArrayList<Texture>();

	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
