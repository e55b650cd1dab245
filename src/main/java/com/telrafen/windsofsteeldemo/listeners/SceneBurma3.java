package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma3 implements OnDestroyListener {

	private SceneBurma6 m_sceneBurmaODL4;

	public SceneBurma3(SceneBurma6 scene) {
		m_sceneBurmaODL4 = scene;
	}

	@Override
	public void onDestroy(Programmable sender) {
		// Targets Tiger1 if it is enabled and not destroyed, otherwise Tiger2.
		if (m_sceneBurmaODL4.getSceneBurmaOEL3().getTiger1().isEnable()
				&& !m_sceneBurmaODL4.getSceneBurmaOEL3().getTiger1()
						.isDestroyed()) {
			m_sceneBurmaODL4.getSceneBurmaOEL3().getHud()
					.target(m_sceneBurmaODL4.getSceneBurmaOEL3().getTiger1());
		} else if (m_sceneBurmaODL4.getSceneBurmaOEL3().getTiger2().isEnable()
				&& !m_sceneBurmaODL4.getSceneBurmaOEL3().getTiger2()
						.isDestroyed()) {
			m_sceneBurmaODL4.getSceneBurmaOEL3().getHud()
					.target(m_sceneBurmaODL4.getSceneBurmaOEL3().getTiger2());
		} else {
			// Reached only when neither Tiger qualifies. The target is cleared before victory
			// loads.
			m_sceneBurmaODL4.getSceneBurmaOEL3().getHud()
					.target(null);
			m_sceneBurmaODL4.getSceneBurmaOEL3().loadVictory();
		}
	}
}
