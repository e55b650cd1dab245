/*
 * Respawns the Tarawa scene's aircraft whenever the trigger this listener is attached to fires.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTarawa;

public class SceneTarawa1 extends SceneMapListener implements
		OnTriggerListener {

	private SceneTarawa m_sceneTarawa;
	
	public SceneTarawa1(SceneTarawa sceneTarawa) {
		super.initSceneMapListener(sceneTarawa);
		m_sceneTarawa = sceneTarawa;
	}

	/**
	 * The triggering object is ignored; every trigger leads to a respawn.
	 */
	@Override
	public void onTrigger(Programmable object) {
		m_sceneTarawa.respawnAircraft();
	}

}
