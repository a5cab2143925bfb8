/* Stand-in for the maker's engine, which no registry serves: what a frame calls. */
package com.brimero.engine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
