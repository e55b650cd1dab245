package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma4 implements OnEndListener {

	private SceneBurma7 m_sceneBurmaOEL1;

	public SceneBurma4(SceneBurma7 scene) {
		m_sceneBurmaOEL1 = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		m_sceneBurmaOEL1.getSceneBurmaOTL1().setAnim(
				m_sceneBurmaOEL1.getSceneBurmaOTL1().getAnim_intro2());
		m_sceneBurmaOEL1.getSceneBurmaOTL1().getAnim().start();
		// Engine sound starts at 0.2 together with the intro2 animation.
		m_sceneBurmaOEL1.getSceneBurmaOTL1().getSound_server().startEngine(0.2f);
		// A new SceneBurma5 is built on every end. It holds this listener so it can reach
		// getSceneBurmaOTL1 through getSceneBurmaOEL1.
		m_sceneBurmaOEL1.getSceneBurmaOTL1().setSl5(new SceneBurma5(this));
		m_sceneBurmaOEL1
				.getSceneBurmaOTL1()
				.getAnim()
				.setOnEndListener(
						m_sceneBurmaOEL1.getSceneBurmaOTL1().getSl5());
	}

	/**
	 * Gives SceneBurma5 its path back to SceneBurma7.
	 */
	protected SceneBurma7 getSceneBurmaOEL1() {
		return m_sceneBurmaOEL1;
	}
}
