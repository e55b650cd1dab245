/*
 * Trigger callback that sets off an explosion at a fixed airfield position taken from the scenario
 * data, using the shared scene to create it.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioGuadalcanal;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal1 extends SceneMapListener implements OnTriggerListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;

	public SceneGuadalcanal1(SceneGuadalcanal sceneGuadalcanal) 
	{
		// Passes the scene to the SceneMapListener base first, then keeps a typed reference for
		// the scene-specific getters.
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// Elements 0, 1 and 2 of the scenario array are used as the three coordinates.
		m_sceneGuadalcanal.makeExplosion(ScenarioGuadalcanal.scn_airfield1()[0], ScenarioGuadalcanal.scn_airfield1()[1], ScenarioGuadalcanal.scn_airfield1()[2]);
	}
}
