/* Stand-in for the maker's engine, which no registry serves: keeps the scene's aspect ratio on a screen. Nothing is drawn here. */
package com.brimero.engine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
