/*
 * Each trigger adds the scene score to the app and picks the next HUD target from the current
 * mission value. It then resets mission progress to 1.0 and increments the mission counter.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBorneo;

public class SceneBorneo7 extends SceneMapListener implements OnTriggerListener {

	private SceneBorneo m_sceneBorneo;

	public SceneBorneo7(SceneBorneo scene) {
		initSceneMapListener(scene);

		m_sceneBorneo = scene;
	}

	@Override
	public void onTrigger(Programmable sender) {
		// The centred "Next Target" title shows only for missions 0 to 2. At mission 3 no title
		// appears, because the switch below loads mission two instead.
		if (m_sceneBorneo.getMission() < 3) {
			m_sceneBorneo.setEffect(m_sceneBorneo.getEffect_title());
			m_sceneBorneo.getEffect().trigger_reset();
			m_sceneBorneo.getEffect_title().start(
					true,
					200.0f,
					"Next Target",
					m_sceneBorneo.getWidth() / 2 - m_sceneBorneo.getFw()
							* m_sceneBorneo.getText().getLength("Next Target") / 2.0f,
					m_sceneBorneo.getHeight() / 2 - m_sceneBorneo.getFh()
							* m_sceneBorneo.getText().getHeight() / 2.0f, null, 0.0f,
					0.0f, null, 0.0f, 0.0f, false);
		}
		m_sceneBorneo.getApp().addScore(m_sceneBorneo.getScore());
		// Mission 0 targets getCoastal2, 1 targets the bridge, 2 targets getBb and 3 loads mission
		// two. Any other value changes nothing here, but the counter is still incremented below.
		switch (m_sceneBorneo.getMission()) {
		case 0:
			m_sceneBorneo.getHud().target(
					m_sceneBorneo.getCoastal2());
			break;
		case 1:
			m_sceneBorneo.getHud().target(
					m_sceneBorneo.getBridge());
			break;
		case 2:
			m_sceneBorneo.getHud().target(m_sceneBorneo.getBb());
			break;
		case 3:
			m_sceneBorneo.loadMission2();
			break;
		}
		m_sceneBorneo.setProgress_mission(1.0f);
		m_sceneBorneo.setMission(m_sceneBorneo.getMission() + 1);
	}
}
