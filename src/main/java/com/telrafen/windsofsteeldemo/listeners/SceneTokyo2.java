/*
 * On each destroy event, this asks the Tokyo scene to recompute the Zero target. The destroyed
 * source is ignored, so the scene alone decides the new target.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTokyo;

public class SceneTokyo2 extends SceneMapListener implements OnDestroyListener
{

	private SceneTokyo m_sceneTokyo;
	
	public SceneTokyo2(SceneTokyo scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTokyo=scene;
	}

	public void onDestroy(Programmable source) 
	{		
		m_sceneTokyo.computeZeroTarget();	
	}
	
	
}
