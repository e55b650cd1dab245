/*
 * On each trigger, this asks the Tokyo scene to respawn its Zeros. The source that fired the
 * trigger is not passed on.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo3 extends SceneMapListener implements OnTriggerListener
{

	private SceneTokyo m_sceneTokyo;
	
	public SceneTokyo3(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTokyo=scene;
	}

	public void onTrigger(Programmable source) 
	{
		m_sceneTokyo.respawnZeros();
	}

	
	
}
