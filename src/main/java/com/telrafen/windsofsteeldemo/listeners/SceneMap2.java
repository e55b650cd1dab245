/*
 * Destroy listener for the map scene that sets the first victory display flag and stops the engine
 * sound.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMap;

public class SceneMap2 extends SceneMapListener implements OnDestroyListener {
	
	private SceneMap m_sceneMap;
	
	public SceneMap2(SceneMap screen) {
		initSceneMapListener(screen);
		m_sceneMap = screen;
		
	}

	@Override
	public void onDestroy(Programmable entity) {
		// The destroyed entity is not inspected, so any destruction that reaches this listener has
		// the same effect.
		m_sceneMap.setShow_victory1(true);
		m_sceneMap.getSound_server().stopEngine();
	}
	
}
