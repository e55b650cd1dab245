/*
 * End listener for the amphibious scene that resets the first bomber to a scenario transform and
 * respawns it, whatever entity ended.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioAmphibious;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious8 extends SceneMapListener implements OnEndListener {
	
	private SceneInstantAmphibious m_sceneInstantAmphibious;
	
	public SceneInstantAmphibious8(SceneInstantAmphibious screen) {
		initSceneMapListener(screen);
		m_sceneInstantAmphibious = screen;
		
	}

	@Override
	public void onEnd(Programmable entity) {
		// This bomber takes the scenario's scn_fighter4 transform, which is applied before
		// respawn. The entity passed in is ignored.
		m_sceneInstantAmphibious.getBomber1().initTransf(ScenarioAmphibious.scn_fighter4());
		m_sceneInstantAmphibious.getBomber1().respawn();
		
	}
	
}
