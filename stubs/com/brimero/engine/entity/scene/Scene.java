/* Stand-in for the maker's engine, which no registry serves: a scene of layer entities and its update handlers. */
package com.brimero.engine.entity.scene;

import com.brimero.engine.engine.handler.IUpdateHandler;
import com.brimero.engine.entity.Entity;

import java.util.ArrayList;

public class Scene extends Entity {
	private final int mLayerCount;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Scene(int pLayerCount) {
		mLayerCount = pLayerCount;
		for (int i = 0; i < pLayerCount; i++)
			attachChild(new Entity());
	}

	public int getLayerCount() {
		return mLayerCount;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : mUpdateHandlers)
			updateHandler.onUpdate(pSecondsElapsed);
	}
}
