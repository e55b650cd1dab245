/*
 * End listener for the amphibious scene that resets the third fighter to its scenario transform
 * and respawns it, whatever entity ended.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioAmphibious;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious7 extends SceneMapListener implements OnEndListener {
	
	private SceneInstantAmphibious m_sceneInstantAmphibious;
	
	public SceneInstantAmphibious7(SceneInstantAmphibious screen) {
		initSceneMapListener(screen);
		m_sceneInstantAmphibious = screen;
		
	}

	@Override
	public void onEnd(Programmable entity) {
		// The entity passed in is ignored, and the fighter is always fetched from the screen. The
		// transform is applied before respawn.
		m_sceneInstantAmphibious.getFighter3().initTransf(ScenarioAmphibious.scn_fighter3());
		m_sceneInstantAmphibious.getFighter3().respawn();
		
	}
	
}
