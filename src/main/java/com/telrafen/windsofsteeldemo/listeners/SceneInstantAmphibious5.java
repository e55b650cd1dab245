/*
 * Handles a tank's destruction in the amphibious scene by respawning the barge paired with that
 * tank. When all three tanks are disabled or burning while the landed flag is set, it clears the
 * flag, empties the progress bar and shows a repelled title. Clearing the flag lets the trigger
 * listener in this package run its landing setup again on the next barge. The target is recomputed
 * on every call.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneInstantAmphibious;

public class SceneInstantAmphibious5 extends SceneMapListener implements OnDestroyListener {
	
	private SceneInstantAmphibious m_sceneInstantAmphibious;
	
	public SceneInstantAmphibious5(SceneInstantAmphibious screen) {
		initSceneMapListener(screen);
		m_sceneInstantAmphibious = screen;
		
	}

	@Override
	public void onDestroy(Programmable entity) {

		// Tanks are matched by identity to the barge with the same number; any other entity
		// respawns no barge.
		if (entity == m_sceneInstantAmphibious.getTank1()) m_sceneInstantAmphibious.getBarge1().respawn();
		else if (entity == m_sceneInstantAmphibious.getTank2()) m_sceneInstantAmphibious.getBarge2().respawn();
		else if (entity == m_sceneInstantAmphibious.getTank3()) m_sceneInstantAmphibious.getBarge3().respawn();
		
		// Each tank counts as out if it is disabled or burning, and all three must be out before
		// the landing is undone.
		if (!m_sceneInstantAmphibious.getTank1().isEnable() || m_sceneInstantAmphibious.getTank1().isBurning())
			if (!m_sceneInstantAmphibious.getTank2().isEnable() || m_sceneInstantAmphibious.getTank2().isBurning())
				if (!m_sceneInstantAmphibious.getTank3().isEnable() || m_sceneInstantAmphibious.getTank3().isBurning()) 
					if (m_sceneInstantAmphibious.isLanded()) {
						
						m_sceneInstantAmphibious.setLanded(false);
						m_sceneInstantAmphibious.getHud().setProgressBar(0);
						m_sceneInstantAmphibious.getEffect_title().start(
								true, 100.0f, "Assault Repelled", 
								m_sceneInstantAmphibious.getWidth()/2-m_sceneInstantAmphibious.getFw()*m_sceneInstantAmphibious.getText().getLength("Assault Repelled")/2.0f,
								m_sceneInstantAmphibious.getHeight()/2-m_sceneInstantAmphibious.getFh()*m_sceneInstantAmphibious.getText().getHeight()/2.0f-m_sceneInstantAmphibious.getFh()*45,
								null, 0, 0, null, 0, 0, false);
					}
		
		m_sceneInstantAmphibious.computeTarget();
		
		
	}
	
}
