package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;

public class SceneBurma4 implements OnEndListener {

	private SceneBurma7 m_sceneBurma7;

	public SceneBurma4(SceneBurma7 scene) {
		m_sceneBurma7 = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		m_sceneBurma7.getSceneBurma().setAnim(
				m_sceneBurma7.getSceneBurma().getAnim_intro2());
		m_sceneBurma7.getSceneBurma().getAnim().start();
		// Engine sound starts at 0.2 together with the intro2 animation.
		m_sceneBurma7.getSceneBurma().getSound_server().startEngine(0.2f);
		// A new SceneBurma5 is built on every end. It holds this listener so it can reach
		// the scene through getSceneBurma7.
		m_sceneBurma7.getSceneBurma().setSl5(new SceneBurma5(this));
		m_sceneBurma7
				.getSceneBurma()
				.getAnim()
				.setOnEndListener(
						m_sceneBurma7.getSceneBurma().getSl5());
	}

	/**
	 * Gives SceneBurma5 its path back to SceneBurma7.
	 */
	protected SceneBurma7 getSceneBurma7() {
		return m_sceneBurma7;
	}
}
