/*
 * When a sequence ends and neither fighter is enabled, both fighters get their starting transforms
 * back from the scenario, respawn, and the HUD targets the first.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioCorregidor;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor112 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor112 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onEnd(Programmable source) {
		
		// If either fighter is still enabled nothing happens, so a pair with one survivor is never
		// respawned.
		if (!(m_sceneCorregidor1.getFighter1().isEnable()) && !(m_sceneCorregidor1.getFighter2().isEnable())) {
			
			// Transforms are reapplied to both fighters before respawn is called on either of
			// them.
			m_sceneCorregidor1.getFighter1().initTransf(ScenarioCorregidor.scn_fighter1());
			m_sceneCorregidor1.getFighter2().initTransf(ScenarioCorregidor.scn_fighter2());
			
			m_sceneCorregidor1.getFighter1().respawn();
			m_sceneCorregidor1.getFighter2().respawn();
			
			m_sceneCorregidor1.getHud().target(m_sceneCorregidor1.getFighter1());
		}
	}
}
