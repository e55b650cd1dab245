/*
 * Handles a barge trigger in the amphibious scene by respawning the matching tank and setting it
 * firing. On the first landing since the landed flag was last cleared, it also shows a title and
 * sets up the HUD progress bar and counter. The destroy listener in this package clears that flag
 * again. The target is recomputed on every call.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious4 extends SceneMapListener implements OnTriggerListener {
	
	private SceneInstantAmphibious m_sceneInstantAmphibious;
	
	public SceneInstantAmphibious4(SceneInstantAmphibious screen) {
		initSceneMapListener(screen);
		m_sceneInstantAmphibious = screen;
		
	}

	@Override
	public void onTrigger(Programmable entity) {
		// Barges are matched by identity, each to the tank with the same number; an entity that is
		// none of the three barges respawns no tank.
		if (entity == m_sceneInstantAmphibious.getBarge1()) {
			m_sceneInstantAmphibious.getTank1().respawn();
			m_sceneInstantAmphibious.getTank1().fire(true);
		}else if (entity == m_sceneInstantAmphibious.getBarge2()) {
			m_sceneInstantAmphibious.getTank2().respawn();
			m_sceneInstantAmphibious.getTank2().fire(true);
		}else if (entity == m_sceneInstantAmphibious.getBarge3()) {
			m_sceneInstantAmphibious.getTank3().respawn();
			m_sceneInstantAmphibious.getTank3().fire(true);
		}
		
		// The landed flag limits the title and HUD setup to one run per landing, however many
		// barges trigger.
		if (!m_sceneInstantAmphibious.isLanded()) {
			
			m_sceneInstantAmphibious.setLanded(true);
	
			m_sceneInstantAmphibious.setEffect(m_sceneInstantAmphibious.getEffect_title());
			m_sceneInstantAmphibious.getEffect().trigger_reset();

			// The text is centred horizontally from its length times the font width, then raised
			// 45 font heights above the vertical centre.
			m_sceneInstantAmphibious.getEffect_title().start(
					true, 100.0f, "Capture in Progress", 
					m_sceneInstantAmphibious.getWidth()/2-m_sceneInstantAmphibious.getFw()*m_sceneInstantAmphibious.getText().getLength("Capture in Progress")/2.0f,
					m_sceneInstantAmphibious.getHeight()/2-m_sceneInstantAmphibious.getFh()*m_sceneInstantAmphibious.getText().getHeight()/2.0f-m_sceneInstantAmphibious.getFh()*45,
					null, 0, 0, null, 0, 0, false);
			
			m_sceneInstantAmphibious.getHud().setProgressBar(6);
			m_sceneInstantAmphibious.getHud().progress(35.0f);
			m_sceneInstantAmphibious.getHud().setCounter(0, 1, 5, 9);
			// After this, the HUD's own trigger goes to the listener that getSl2 returns.
			m_sceneInstantAmphibious.getHud().setOnTriggerListener(m_sceneInstantAmphibious.getSl2());
			
		}
		
		m_sceneInstantAmphibious.computeTarget();
		
	}
	
}
