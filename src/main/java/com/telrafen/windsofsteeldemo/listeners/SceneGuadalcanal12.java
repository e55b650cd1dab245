/*
 * Callback that decides what comes after the third mission: victory once the scene's count is
 * reached, otherwise another run of mission three.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal12 extends SceneMapListener implements OnTriggerListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal12(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// Only an exact count of 2 wins; any other value, including one above 2, reloads mission
		// three.
		if (m_sceneGuadalcanal.getMission3_count() == 2)
		{
			m_sceneGuadalcanal.loadVictory();
		}
		else
		{
			m_sceneGuadalcanal.loadMission3();
		}
	}
}
