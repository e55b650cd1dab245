/*
 * Chains the assault: when the previous animation ends, the scene switches to its second assault
 * animation and starts it. The new animation's end is handed to the listener from getSl7.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor18 extends SceneMapListener implements OnEndListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor18 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onEnd(Programmable source) {
		
		m_sceneCorregidor1.setAnim(m_sceneCorregidor1.getAnim_assault2());
		m_sceneCorregidor1.getAnim().start();
		
		m_sceneCorregidor1.getAnim().setOnEndListener(m_sceneCorregidor1.getSl7());
	}
}
