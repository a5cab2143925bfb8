/* Stand-in for the maker's engine, which no registry serves: an image in the assets; a missing one fails here. */
package com.brimero.engine.opengl.texture.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource {
	public AssetTextureSource(Context pContext, String pAssetPath) {
		try {
			InputStream in = pContext.getAssets().open(pAssetPath);
			in.close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + pAssetPath, e);
		}
	}
}
