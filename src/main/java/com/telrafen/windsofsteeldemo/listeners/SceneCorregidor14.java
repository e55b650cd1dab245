/*
 * Fails the mission on a time-out trigger: the HUD progress bar is set to zero, then a defeat
 * titled Time Out loads for the player.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor14 extends SceneMapListener implements OnTriggerListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor14 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onTrigger(Programmable source) {
		
		// Zeroing the bar first leaves the HUD showing no time left when the defeat loads.
		m_sceneCorregidor1.getHud().setProgressBar(0);
		m_sceneCorregidor1.loadDefeat("Time Out", m_sceneCorregidor1.getPlayer());
	}
}
