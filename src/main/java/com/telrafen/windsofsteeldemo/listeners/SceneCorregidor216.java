/*
 * On a trigger, this shows a "Zeros Incomings" title, respawns Zero1, Zero2 and Zero3, and points
 * the HUD at Zero1. Unlike SceneCorregidor25, it neither resets their transforms nor makes the
 * title the current effect first.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor216 extends SceneMapListener 
	implements OnTriggerListener 
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor216(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onTrigger(Programmable p)
	{
		// The x position centres the text: with a width of 800, getFw of 10 and a text length of
		// 15, x = 400 - 75 = 325. The y position is centred the same way, then shifted by getFh *
		// 60.
		m_sceneCorregidor2.getEffect_title().start(true, 200.0f, "Zeros Incomings", 
				m_sceneCorregidor2.getWidth() / 2 - m_sceneCorregidor2.getFw() * m_sceneCorregidor2.getText().getLength("Zeros Incomings") / 2.0f, 
				m_sceneCorregidor2.getHeight() / 2 - m_sceneCorregidor2.getFh() * m_sceneCorregidor2.getText().getHeight() / 2.0f - m_sceneCorregidor2.getFh() * 60.0f, 
				null,
				0.0f, 0.0f, null, 0.0f, 0.0f,
				false);
        m_sceneCorregidor2.getZero1().respawn();
        m_sceneCorregidor2.getZero2().respawn();
        m_sceneCorregidor2.getZero3().respawn();
    	// The HUD starts on Zero1, and the destroy handlers move it on to the next live Zero.
    	m_sceneCorregidor2.getHud().target(m_sceneCorregidor2.getZero1());
	}
}
