package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma5 implements OnEndListener {

	private SceneBurma4 m_sceneBurmaOEL2;

	public SceneBurma5(SceneBurma4 scene) {
		m_sceneBurmaOEL2 = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		// Goes back through SceneBurma4 and SceneBurma7 to getSceneBurmaOTL1 and loads mission
		// one.
		m_sceneBurmaOEL2.getSceneBurmaOEL1().getSceneBurmaOTL1()
				.loadMission1();
	}
}
