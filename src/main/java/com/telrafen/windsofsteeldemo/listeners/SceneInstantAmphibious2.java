/*
 * Trigger listener for the amphibious scene that loads victory whenever it fires, whatever entity
 * set it off.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious2 extends SceneMapListener implements OnTriggerListener {
	
	private SceneInstantAmphibious m_sceneInstantAmphibious;
	
	public SceneInstantAmphibious2(SceneInstantAmphibious screen) {
		initSceneMapListener(screen);
		// Kept as the concrete amphibious screen so loadVictory can be called; the base listener
		// gets the same screen first.
		m_sceneInstantAmphibious = screen;
		
	}

	@Override
	public void onTrigger(Programmable entity) {
		m_sceneInstantAmphibious.loadVictory();
	}
	
}
