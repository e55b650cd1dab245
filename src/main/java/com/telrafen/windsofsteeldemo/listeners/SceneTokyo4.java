/*
 * On each trigger, this calls the Tokyo scene's bombsAway(). The source that fired the trigger is
 * not used.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo4 extends SceneMapListener implements OnTriggerListener
{

	private SceneTokyo m_sceneTokyo;
	
	public SceneTokyo4(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTokyo=scene;
	}

	public void onTrigger(Programmable source) 
	{
		m_sceneTokyo.bombsAway();
	}

	
	
}
