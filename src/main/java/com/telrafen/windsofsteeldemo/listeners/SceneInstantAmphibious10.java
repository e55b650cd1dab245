/*
 * When an animation ends, the second fighter is put back at its scenario transform and respawned.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioAmphibious;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious10 extends SceneMapListener implements OnEndListener
{
	private SceneInstantAmphibious m_sceneInstantAmphibious;
	
	public SceneInstantAmphibious10(SceneInstantAmphibious sceneInstantAmphibious)
	{
		initSceneMapListener(sceneInstantAmphibious);
		
		m_sceneInstantAmphibious = sceneInstantAmphibious;
	}

	@Override
	public void onEnd(Programmable sender)
	{
		// initTransf runs before respawn, the same order used at the other respawn sites, so the
		// fighter reappears at the position from ScenarioAmphibious.scn_fighter2.
		m_sceneInstantAmphibious.getFighter2().initTransf(ScenarioAmphibious.scn_fighter2());
		m_sceneInstantAmphibious.getFighter2().respawn();
	}
}
