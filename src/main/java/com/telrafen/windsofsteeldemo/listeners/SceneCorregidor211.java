/*
 * Chains the second scene's intro: when an animation ends, the scene switches to its second intro
 * animation and starts it with the engine sound at 0.3f. Its end is linked to the listener from
 * getSl10.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor211 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor2 m_sceneCorregidor2;
	
	public SceneCorregidor211 (SceneCorregidor2 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor2 = scn;
	}

	@Override
	public void onEnd(Programmable source) {
		
		m_sceneCorregidor2.setAnim(m_sceneCorregidor2.getAnim_intro2());
		m_sceneCorregidor2.getAnim().start();
		m_sceneCorregidor2.getSound_server().startEngine(0.3f);
		
		m_sceneCorregidor2.getAnim().setOnEndListener(m_sceneCorregidor2.getSl10());
	}
}
