/*
 * On a trigger, this starts the Tokyo scene's current animation with engine sound at 0.3f, shows
 * the skip control and arms Sl6 for that animation's end.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo7 extends SceneMapListener implements OnTriggerListener
{

	private SceneTokyo m_sceneTokyo;	
	
	public SceneTokyo7(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		m_sceneTokyo=scene;
	}

	public void onTrigger(Programmable source) 
	{		
		m_sceneTokyo.getAnim().start();
		m_sceneTokyo.getSound_server().startEngine(0.3f);
		m_sceneTokyo.setShow_skip(true);
		// Sl6 goes on whatever animation getAnim() returns at this point, which is the one just
		// started.
		m_sceneTokyo.getAnim().setOnEndListener(m_sceneTokyo.getSl6());		
	}
}
