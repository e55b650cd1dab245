/*
 * End-of-animation callback that starts the first mission once the animation it listens to
 * finishes.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal3 extends SceneMapListener implements OnEndListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal3(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onEnd(Programmable sender)
	{
		// The sender is ignored; the scene alone decides what loading the mission does.
		m_sceneGuadalcanal.loadMission1();
	}
}
