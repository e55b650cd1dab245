/*
 * Chains the intro: when the previous animation ends, the scene switches to its second intro
 * animation and starts it.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor12 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor12 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onEnd(Programmable source) {
		
		m_sceneCorregidor1.setAnim(m_sceneCorregidor1.getAnim_intro2());
		m_sceneCorregidor1.getAnim().start();
		
		// The end listener is attached after start; the listener from getSl1 decides what follows
		// this animation.
		m_sceneCorregidor1.getAnim().setOnEndListener(m_sceneCorregidor1.getSl1());
	}
}
