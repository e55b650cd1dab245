/*
 * On a destroy event, points the Burma scene's HUD at tiger1 if it is enabled and not destroyed,
 * and otherwise at tiger2 on the same test. If neither qualifies, it clears the target and calls
 * loadVictory. The scene is reached through the SceneBurma6 given at construction.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma3 implements OnDestroyListener {

	private SceneBurma6 m_sceneBurma6;

	public SceneBurma3(SceneBurma6 scene) {
		m_sceneBurma6 = scene;
	}

	@Override
	public void onDestroy(Programmable sender) {
		if (m_sceneBurma6.getSceneBurma().getTiger1().isEnable()
				&& !m_sceneBurma6.getSceneBurma().getTiger1()
						.isDestroyed()) {
			m_sceneBurma6.getSceneBurma().getHud()
					.target(m_sceneBurma6.getSceneBurma().getTiger1());
		} else if (m_sceneBurma6.getSceneBurma().getTiger2().isEnable()
				&& !m_sceneBurma6.getSceneBurma().getTiger2()
						.isDestroyed()) {
			m_sceneBurma6.getSceneBurma().getHud()
					.target(m_sceneBurma6.getSceneBurma().getTiger2());
		} else {
			m_sceneBurma6.getSceneBurma().getHud()
					.target(null);
			m_sceneBurma6.getSceneBurma().loadVictory();
		}
	}
}
