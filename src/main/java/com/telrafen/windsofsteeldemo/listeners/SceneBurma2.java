package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma2 implements OnDestroyListener {

	private SceneBurma6 m_sceneBurmaODL2;

	public SceneBurma2(SceneBurma6 scene) {
		m_sceneBurmaODL2 = scene;
	}

	@Override
	public void onDestroy(Programmable sender) {
		// Turns both Tigers on the player on any destruction, with no check that they are enabled.
		m_sceneBurmaODL2.getSceneBurmaOEL3().getTiger1()
				.target(m_sceneBurmaODL2.getSceneBurmaOEL3().getPlayer());
		m_sceneBurmaODL2.getSceneBurmaOEL3().getTiger2()
				.target(m_sceneBurmaODL2.getSceneBurmaOEL3().getPlayer());
	}
}
