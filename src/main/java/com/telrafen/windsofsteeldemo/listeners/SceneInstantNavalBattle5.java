/*
 * End listener for the naval battle scene that respawns all fighters and then all bombers on any
 * end event.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantNavalBattle;

public class SceneInstantNavalBattle5 extends SceneMapListener implements OnEndListener {
	
	private SceneInstantNavalBattle m_sceneInstantNavalBattle;
	
	public SceneInstantNavalBattle5(SceneInstantNavalBattle screen) {
		initSceneMapListener(screen);
		m_sceneInstantNavalBattle = screen;
		
	}

	@Override
	public void onEnd(Programmable entity) {
		// The entity is ignored, and both groups are respawned through the screen with fighters
		// first.
		m_sceneInstantNavalBattle.respawnFighters();
		m_sceneInstantNavalBattle.respawnBombers();
		
	}
	
}
