/*
 * On a trigger, ends the first scene in victory: the five barges and both fighters are reset
 * before control passes to loadVictory.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor1;

public class SceneCorregidor110 extends SceneMapListener implements OnTriggerListener {

	private SceneCorregidor1 m_sceneCorregidor1;
	
	public SceneCorregidor110 (SceneCorregidor1 scn) {
		initSceneMapListener(scn);
		this.m_sceneCorregidor1 = scn;
	}
	
	@Override
	public void onTrigger(Programmable source) {
		
		// All seven trigger_reset calls run before loadVictory, so the victory load never starts
		// with any of these units left unreset.
		m_sceneCorregidor1.getBarge1().trigger_reset();
		m_sceneCorregidor1.getBarge2().trigger_reset();
		m_sceneCorregidor1.getBarge3().trigger_reset();
		m_sceneCorregidor1.getBarge4().trigger_reset();
		m_sceneCorregidor1.getBarge5().trigger_reset();
		m_sceneCorregidor1.getFighter1().trigger_reset();
		m_sceneCorregidor1.getFighter2().trigger_reset();
		
		m_sceneCorregidor1.loadVictory();
	}

}
