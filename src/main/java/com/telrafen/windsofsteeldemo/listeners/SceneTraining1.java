/*
 * When the watched sequence ends, this loads training mission 1. The ending source is ignored.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

public class SceneTraining1 extends SceneMapListener implements OnEndListener
{

	private SceneTraining m_sceneTraining;
	
	public SceneTraining1(SceneTraining scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTraining=scene;
	}

	public void onEnd(Programmable source) 
	{		
		m_sceneTraining.loadMission1();		
	}
	
}
