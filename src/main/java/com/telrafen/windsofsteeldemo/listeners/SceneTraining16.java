/*
 * On a trigger, this makes an explosion in the training scene at the first ship's scenario
 * position.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioTraining;
import com.telrafen.windsofsteeldemo.SceneTraining;

public class SceneTraining16 extends SceneMapListener implements OnTriggerListener
{

	private SceneTraining m_sceneTraining;
	
	public SceneTraining16(SceneTraining scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTraining=scene;
	}

	public void onTrigger (Programmable source) 
	{	
		// Indexes 0, 1 and 2 of scn_ship1() are passed as the three coordinates, so the array must
		// hold at least three values.
		m_sceneTraining.makeExplosion(ScenarioTraining.scn_ship1()[0], ScenarioTraining.scn_ship1()[1], ScenarioTraining.scn_ship1()[2]);
	}

	
}
