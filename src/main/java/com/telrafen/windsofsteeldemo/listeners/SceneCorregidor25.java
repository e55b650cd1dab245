/*
 * This starts a wave of Zeros. On a trigger it restarts the title effect with a centred "Zeros
 * Incomings" banner, sets Zero1 to Zero3 to their ScenarioCorregidor2 transforms, respawns them,
 * and points the HUD at Zero1.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioCorregidor2;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor25 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor25(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onTrigger(Programmable p)
	{
		// As in SceneCorregidor22, the title becomes the current effect and its trigger is reset
		// before start is called.
		m_sceneCorregidor2.setEffect(m_sceneCorregidor2.getEffect_title());
		m_sceneCorregidor2.getEffect().trigger_reset();
		m_sceneCorregidor2.getEffect_title().start(true, 150.0f, "Zeros Incomings", 
				m_sceneCorregidor2.getWidth() / 2 - m_sceneCorregidor2.getFw() * m_sceneCorregidor2.getText().getLength("Zeros Incomings") / 2.0f, 
				m_sceneCorregidor2.getHeight() / 2 - m_sceneCorregidor2.getFh() * m_sceneCorregidor2.getText().getHeight() / 2.0f - m_sceneCorregidor2.getFh() * 60.0f, 
				null,
				0.0f, 0.0f, null, 0.0f, 0.0f,
				false);

    	// All three transforms are set before any respawn, so each Zero is given its scenario
    	// transform first.
    	m_sceneCorregidor2.getZero1().initTransf(ScenarioCorregidor2.scn_zero1());
    	m_sceneCorregidor2.getZero2().initTransf(ScenarioCorregidor2.scn_zero2());
    	m_sceneCorregidor2.getZero3().initTransf(ScenarioCorregidor2.scn_zero3());
    	
        m_sceneCorregidor2.getZero1().respawn();
        m_sceneCorregidor2.getZero2().respawn();
        m_sceneCorregidor2.getZero3().respawn();
    	// The HUD starts on Zero1. The destroy handlers in SceneCorregidor23 and SceneCorregidor29
    	// pick the next live Zero from there.
    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero1());
	}
}
