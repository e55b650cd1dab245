/*
 * When the previous animation ends, the intro animation becomes current with the player camera
 * active and the player shown. It starts with engine sound at 0.5f, and Sl4 handles its triggers
 * and Sl3 its end.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal5 extends SceneMapListener implements OnEndListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal5(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onEnd(Programmable sender)
	{
		// The new animation is set first, because the later getAnim calls must return it for start
		// and for the listener wiring.
		m_sceneGuadalcanal.setAnim(m_sceneGuadalcanal.getAnim_intro());
		m_sceneGuadalcanal.setCamera(m_sceneGuadalcanal.getCamera_player());
		m_sceneGuadalcanal.setShow_player(true);
		m_sceneGuadalcanal.getAnim().start();
		m_sceneGuadalcanal.getSound_server().startEngine(0.5f);
		
		m_sceneGuadalcanal.getAnim().setOnTriggerListener(m_sceneGuadalcanal.getSl4());
		m_sceneGuadalcanal.getAnim().setOnEndListener(m_sceneGuadalcanal.getSl3());
	}
}
