/* Stand-in for the maker's engine, which no registry serves: how a renderer would draw. Nothing is drawn here. */
package com.brimero.engine.engine.options;

public class RenderOptions {
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
