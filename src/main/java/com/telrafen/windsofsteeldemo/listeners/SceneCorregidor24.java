/*
 * When the watched program ends, this respawns each skytrain that is not enabled, in the order
 * Skytrain3, Skytrain2, Skytrain1. Each one is set to its ScenarioCorregidor2 transform,
 * respawned, has its AI started, and becomes Zero1's target. The scene's shared respawn counter
 * caps the total at nine across all calls.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioCorregidor2;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor24 extends SceneMapListener 
	implements OnEndListener 
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor24(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onEnd(Programmable p)
	{
		// The counter is checked before each respawn, so a call can stop partway. For example, at
		// 8 with all three trains disabled, only Skytrain3 returns, the counter reaches 9, and the
		// other two checks fail.
		if(m_sceneCorregidor2.getSkytrain_respawn() < 9) {
			if(!m_sceneCorregidor2.getSkytrain3().isEnable()) { 
				m_sceneCorregidor2.getSkytrain3().initTransf(ScenarioCorregidor2.scn_skytrain3());
				m_sceneCorregidor2.getSkytrain3().respawn();
				m_sceneCorregidor2.getSkytrain3().getM_ai().start();
		    	// Zero1 is retargeted after each respawn, so at the end of a call it follows the
		    	// last train respawned in the order 3, 2, 1.
		    	m_sceneCorregidor2.getZero1().target(m_sceneCorregidor2.getSkytrain3());
		    	m_sceneCorregidor2.setSkytrain_respawn(m_sceneCorregidor2.getSkytrain_respawn() + 1);
			}
			
			if(!m_sceneCorregidor2.getSkytrain2().isEnable() && m_sceneCorregidor2.getSkytrain_respawn() < 9) { 
				m_sceneCorregidor2.getSkytrain2().initTransf(ScenarioCorregidor2.scn_skytrain2());
				m_sceneCorregidor2.getSkytrain2().respawn();
				m_sceneCorregidor2.getSkytrain2().getM_ai().start();
		    	m_sceneCorregidor2.getZero1().target(m_sceneCorregidor2.getSkytrain2());
		    	m_sceneCorregidor2.setSkytrain_respawn(m_sceneCorregidor2.getSkytrain_respawn() + 1);
			}
			
			if(!m_sceneCorregidor2.getSkytrain1().isEnable() && m_sceneCorregidor2.getSkytrain_respawn() < 9) { 
				m_sceneCorregidor2.getSkytrain1().initTransf(ScenarioCorregidor2.scn_skytrain1());
				m_sceneCorregidor2.getSkytrain1().respawn();
				m_sceneCorregidor2.getSkytrain1().getM_ai().start();
		    	m_sceneCorregidor2.getZero1().target(m_sceneCorregidor2.getSkytrain1());
		    	m_sceneCorregidor2.setSkytrain_respawn(m_sceneCorregidor2.getSkytrain_respawn() + 1);
			}
		}
	}
}
