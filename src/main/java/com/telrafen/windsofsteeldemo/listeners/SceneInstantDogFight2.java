/*
 * Destroy listener for the dogfight scene that only has the screen recompute its HUD after any
 * destruction.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantDogFight;

public class SceneInstantDogFight2 extends SceneMapListener implements OnDestroyListener {
	
	private SceneInstantDogFight m_sceneInstantDogFight;
	
	public SceneInstantDogFight2(SceneInstantDogFight screen) {
		initSceneMapListener(screen);
		m_sceneInstantDogFight = screen;
		
	}

	@Override
	public void onDestroy(Programmable entity) {
		// The destroyed entity is not inspected, so every destruction refreshes the HUD alike.
		m_sceneInstantDogFight.computeHud();
	}
	
}
