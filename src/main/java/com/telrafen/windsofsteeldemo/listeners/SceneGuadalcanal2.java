/*
 * Trigger step of a scripted animation: the Hiei fires, the player view shakes and an explosion
 * sound plays at volume 0.5f.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal2 extends SceneMapListener implements OnTriggerListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;

	public SceneGuadalcanal2(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onTrigger(Programmable sender)
	{
		m_sceneGuadalcanal.getHiei().fire();
		m_sceneGuadalcanal.getPlayer().shake();
		m_sceneGuadalcanal.getSound_server().makeExplosion(0.5f);
		
		// The animation's trigger listener is replaced with Sl1, so the next trigger in this
		// animation runs that handler instead of this one.
		m_sceneGuadalcanal.getAnim().setOnTriggerListener(m_sceneGuadalcanal.getSl1());
	}
}
