/*
 * End listener for the bombing scene that keeps the screen as its concrete type, so that fighter 2
 * and the bombing scenario's transforms can be reached from the end callback.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioBombing;
import com.telrafen.windsofsteeldemo.SceneInstantBombing;

public class SceneInstantBombing2 extends SceneMapListener implements OnEndListener {
	
	/**
	 * Kept typed as the bombing screen; the base listener receives the same screen through
	 * initSceneMapListener.
	 */
	private SceneInstantBombing m_sceneInstantBombing;
	
	public SceneInstantBombing2(SceneInstantBombing screen) {
		initSceneMapListener(screen);
		m_sceneInstantBombing = screen;
		
	}

	/**
	 * Any end event respawns fighter 2, back at its scenario position.
	 */
	@Override
	public void onEnd(Programmable entity) {
		// The scenario transform is applied first and the respawn follows, so the order of these
		// two calls is kept.
		m_sceneInstantBombing.getFighter2().initTransf(ScenarioBombing.scn_fighter2());
		m_sceneInstantBombing.getFighter2().respawn();
	}
	
}
