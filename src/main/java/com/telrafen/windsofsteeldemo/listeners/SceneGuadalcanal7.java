/*
 * Trigger callback that starts the current animation with the skip option shown and respawns both
 * airfields. It then sets Sl2 as the animation's trigger listener and Sl6 as its end listener,
 * continuing the scripted chain.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal7 extends SceneMapListener implements OnTriggerListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal7(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}

	@Override
	public void onTrigger(Programmable sender)
	{
		m_sceneGuadalcanal.setShow_skip(true);
		m_sceneGuadalcanal.getAnim().start();
		
		// Both airfields are respawned on every call of this handler.
		m_sceneGuadalcanal.getAirfield1().respawn();
		m_sceneGuadalcanal.getAirfield2().respawn();
		
		m_sceneGuadalcanal.getAnim().setOnTriggerListener(m_sceneGuadalcanal.getSl2());
		m_sceneGuadalcanal.getAnim().setOnEndListener(m_sceneGuadalcanal.getSl6());
	}
}
