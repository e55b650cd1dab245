/*
 * Destroy listener for the map scene that loads defeat with an aircraft-destroyed message on any
 * destruction.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMap;

public class SceneMap1 extends SceneMapListener implements OnDestroyListener {
	
	private SceneMap m_sceneMap;
	
	public SceneMap1(SceneMap screen) {
		initSceneMapListener(screen);
		m_sceneMap = screen;
		
	}

	@Override
	public void onDestroy(Programmable entity) {
		// The screen's player is passed on, not the destroyed entity.
		m_sceneMap.loadDefeat("Aircraft Destroyed", m_sceneMap.getPlayer());
	}
	
}
