/*
 * Chains animations: when one ends, the ground animation becomes current and starts with engine
 * sound at 0.3f, and Sl5 is set to run when it ends.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal6 extends SceneMapListener implements OnEndListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal6(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onEnd(Programmable sender)
	{
		m_sceneGuadalcanal.setAnim(m_sceneGuadalcanal.getAnim_ground());
		m_sceneGuadalcanal.getAnim().start();
		m_sceneGuadalcanal.getSound_server().startEngine(0.3f);
		
		// getAnim now returns the ground animation, so Sl5 is attached to it and not to the
		// animation that just ended.
		m_sceneGuadalcanal.getAnim().setOnEndListener(m_sceneGuadalcanal.getSl5());
	}
}
