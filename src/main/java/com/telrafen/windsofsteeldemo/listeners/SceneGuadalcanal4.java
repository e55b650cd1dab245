/*
 * Trigger callback that places an explosion at the current animation's target point and shakes the
 * player.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal4 extends SceneMapListener implements OnTriggerListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal4(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onTrigger(Programmable sender)
	{
		// getTx, getTy and getTz are read from whichever animation is current at call time, so the
		// blast follows that animation rather than a fixed spot.
		m_sceneGuadalcanal.makeExplosion(m_sceneGuadalcanal.getAnim().getTx(), m_sceneGuadalcanal.getAnim().getTy(), m_sceneGuadalcanal.getAnim().getTz());
		m_sceneGuadalcanal.getPlayer().shake();
	}
}
