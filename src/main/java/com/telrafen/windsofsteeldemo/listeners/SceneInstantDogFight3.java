/*
 * End listener for the dogfight scene that respawns all fighters at once and switches the HUD back
 * to gun mode, whatever entity ended.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantDogFight;

public class SceneInstantDogFight3 extends SceneMapListener implements OnEndListener {
	
	private SceneInstantDogFight m_sceneInstantDogFight;
	
	public SceneInstantDogFight3(SceneInstantDogFight screen) {
		initSceneMapListener(screen);
		m_sceneInstantDogFight = screen;
		
	}

	@Override
	public void onEnd(Programmable entity) {
		m_sceneInstantDogFight.respawnFighters();
		// The HUD mode is set after the respawn.
		m_sceneInstantDogFight.getHud().setModeGun();
	}
	
}
