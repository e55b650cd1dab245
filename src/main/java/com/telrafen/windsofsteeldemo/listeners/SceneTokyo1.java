/*
 * When a watched object is destroyed, this asks the Tokyo scene to recompute the HUD target and
 * then the B29 target, in that order. The source argument is not used.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo1 extends SceneMapListener implements OnDestroyListener
{

	private SceneTokyo m_sceneTokyo;
	
	public SceneTokyo1(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTokyo=scene;
	}

	public void onDestroy(Programmable source) 
	{
		m_sceneTokyo.computeHudTarget();
		m_sceneTokyo.computeB29Target();		
	}
	
	
}
