package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma5 implements OnEndListener {

	private SceneBurma4 m_sceneBurma4;

	public SceneBurma5(SceneBurma4 scene) {
		m_sceneBurma4 = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		// Goes back through SceneBurma4 and SceneBurma7 to the SceneBurma and loads mission
		// one.
		m_sceneBurma4.getSceneBurma7().getSceneBurma()
				.loadMission1();
	}
}
