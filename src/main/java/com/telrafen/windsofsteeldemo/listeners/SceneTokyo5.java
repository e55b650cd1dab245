/*
 * When the watched sequence ends, this loads mission 1 through the Tokyo scene. The ending source
 * is not consulted.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo5 extends SceneMapListener implements OnEndListener
{

	private SceneTokyo m_sceneTokyo;	
	
	public SceneTokyo5(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		m_sceneTokyo=scene;
	}

	public void onEnd(Programmable source) 
	{
		m_sceneTokyo.loadMission1();
	}

	
	
}
