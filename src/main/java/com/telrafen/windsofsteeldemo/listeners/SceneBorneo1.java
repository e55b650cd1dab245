/*
 * Whenever a destroy event fires, points the HUD at the first PT boat, checked in the order ptb1
 * to ptb4, that is enabled and not destroyed. When none is left, it clears the HUD target and
 * calls loadVictory. The sender is ignored.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBorneo;

public class SceneBorneo1 extends SceneMapListener implements OnDestroyListener {

	private SceneBorneo m_sceneBorneo;
	
	public SceneBorneo1(SceneBorneo scene) {
		initSceneMapListener(scene);
		
		m_sceneBorneo = scene;
	}

	@Override
	public void onDestroy(Programmable sender) {
		// A disabled boat is skipped just like a destroyed one. For example, if ptb1 is destroyed
		// and ptb2 is disabled, ptb3 is targeted.
		if (m_sceneBorneo.getPtb1().isEnable()
				&& !m_sceneBorneo.getPtb1().isDestroyed()) {
			m_sceneBorneo.getHud().target(
					m_sceneBorneo.getPtb1());
		} else if (m_sceneBorneo.getPtb2().isEnable()
				&& !m_sceneBorneo.getPtb2().isDestroyed()) {
			m_sceneBorneo.getHud().target(
					m_sceneBorneo.getPtb2());
		} else if (m_sceneBorneo.getPtb3().isEnable()
				&& !m_sceneBorneo.getPtb3().isDestroyed()) {
			m_sceneBorneo.getHud().target(
					m_sceneBorneo.getPtb3());
		} else if (m_sceneBorneo.getPtb4().isEnable()
				&& !m_sceneBorneo.getPtb4().isDestroyed()) {
			m_sceneBorneo.getHud().target(
					m_sceneBorneo.getPtb4());
		} else {
			m_sceneBorneo.getHud().target(null);
			m_sceneBorneo.loadVictory();
		}
	}
}
