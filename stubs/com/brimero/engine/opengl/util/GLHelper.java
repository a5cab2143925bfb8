/* Stand-in for the maker's engine, which no registry serves: OpenGL state switches. No renderer runs, so they do nothing. */
package com.brimero.engine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableTextures(GL10 pGL) {
	}

	public static void enableTexCoordArray(GL10 pGL) {
	}

	public static void enableDither(GL10 pGL) {
	}
}
