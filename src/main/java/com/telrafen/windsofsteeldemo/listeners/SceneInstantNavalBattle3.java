/*
 * End listener for the naval battle scene that resets the second fighter to its scenario transform
 * and respawns it, whatever entity ended.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioNavalBattle;
import com.telrafen.windsofsteeldemo.SceneInstantNavalBattle;

public class SceneInstantNavalBattle3 extends SceneMapListener implements OnEndListener {
	
	private SceneInstantNavalBattle m_sceneInstantNavalBattle;
	
	public SceneInstantNavalBattle3(SceneInstantNavalBattle screen) {
		initSceneMapListener(screen);
		m_sceneInstantNavalBattle = screen;
		
	}

	@Override
	public void onEnd(Programmable entity) {
		// The entity passed in is ignored, and the fighter is always fetched from the screen. The
		// transform is applied before respawn.
		m_sceneInstantNavalBattle.getFighter2().initTransf(ScenarioNavalBattle.scn_fighter2());
		m_sceneInstantNavalBattle.getFighter2().respawn();
		
	}
	
}
