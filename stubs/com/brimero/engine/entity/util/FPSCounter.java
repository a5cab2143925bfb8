/* Stand-in for the maker's engine, which no registry serves: an update handler that would count frames; no rate is shown here. */
package com.brimero.engine.entity.util;

import com.brimero.engine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	@Override
	public void onUpdate(float pSecondsElapsed) {
	}
}
