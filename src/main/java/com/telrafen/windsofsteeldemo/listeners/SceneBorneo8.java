/*
 * On end, shows the player, switches to the player camera and places the player at scn_player3. It
 * then shows a two-line objective title, points the HUD at ptb1 in gun mode with the progress bar
 * at 0, and sets up all four PT boats the same way. Each boat is placed at its own scenario
 * transform, given a new AIPTBoat aimed at the first three values of scn_player2, set to target
 * the player, loaded with that AI and respawned.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.AIPTBoat;
import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioBorneo;
import com.telrafen.windsofsteeldemo.SceneBorneo;

public class SceneBorneo8 extends SceneMapListener implements OnEndListener {

	private SceneBorneo m_sceneBorneo;

	public SceneBorneo8(SceneBorneo scene) {
		initSceneMapListener(scene);

		m_sceneBorneo = scene;
	}

	@Override
	public void onEnd(Programmable sender) {
		m_sceneBorneo.setShow_player(true);
		m_sceneBorneo.setCamera(m_sceneBorneo.getCamera_player());
		m_sceneBorneo.getPlayer().initTransf(ScenarioBorneo.scn_player3());

		m_sceneBorneo.setEffect(m_sceneBorneo.getEffect_title());
		m_sceneBorneo.getEffect().trigger_reset();
		// Each line is centred horizontally by taking half its width (getFw times getLength) away
		// from half the screen width. For example, with a width of 800, getFw 1 and a length of
		// 16, x is 400 - 8 = 392. The heading sits 30 times getFh above the vertical centre and
		// the second line the same distance below.
		m_sceneBorneo.getEffect_title().start(
				true,
				200.0f,
				"OBJECTIVE UPDATE",
				m_sceneBorneo.getWidth() / 2 - m_sceneBorneo.getFw()
						* m_sceneBorneo.getText().getLength("OBJECTIVE UPDATE") / 2.0f,
				m_sceneBorneo.getHeight() / 2 - m_sceneBorneo.getFh()
						* m_sceneBorneo.getText().getHeight() / 2.0f - 30.0f
						* m_sceneBorneo.getFh(),
				"Destroy the PT Boats", m_sceneBorneo.getWidth() / 2
						- m_sceneBorneo.getFw() * m_sceneBorneo.getText()
								.getLength("Destroy the PT Boats") / 2.0f,
				m_sceneBorneo.getHeight() / 2 - m_sceneBorneo.getFh()
						* m_sceneBorneo.getText().getHeight() / 2.0f + 30.0f
						* m_sceneBorneo.getFh(), null, 0.0f, 0.0f, false);

		m_sceneBorneo.getHud().target(m_sceneBorneo.getPtb1());
		m_sceneBorneo.getHud().setModeGun();
		m_sceneBorneo.getHud().setProgressBar(0);

		m_sceneBorneo.getPtb1().initTransf(ScenarioBorneo.scn_ptb1());
		// Each boat gets its own AIPTBoat instance rather than sharing one.
		AIPTBoat ai = new AIPTBoat();
		ai.target(ScenarioBorneo.scn_player2()[0],
				ScenarioBorneo.scn_player2()[1],
				ScenarioBorneo.scn_player2()[2]);
		m_sceneBorneo.getPtb1().target(m_sceneBorneo.getPlayer());
		m_sceneBorneo.getPtb1().loadAIDefault(ai);
		m_sceneBorneo.getPtb1().respawn();

		m_sceneBorneo.getPtb2().initTransf(ScenarioBorneo.scn_ptb2());
		ai = new AIPTBoat();
		ai.target(ScenarioBorneo.scn_player2()[0],
				ScenarioBorneo.scn_player2()[1],
				ScenarioBorneo.scn_player2()[2]);
		m_sceneBorneo.getPtb2().target(m_sceneBorneo.getPlayer());
		m_sceneBorneo.getPtb2().loadAIDefault(ai);
		m_sceneBorneo.getPtb2().respawn();

		m_sceneBorneo.getPtb3().initTransf(ScenarioBorneo.scn_ptb3());
		ai = new AIPTBoat();
		ai.target(ScenarioBorneo.scn_player2()[0],
				ScenarioBorneo.scn_player2()[1],
				ScenarioBorneo.scn_player2()[2]);
		m_sceneBorneo.getPtb3().target(m_sceneBorneo.getPlayer());
		m_sceneBorneo.getPtb3().loadAIDefault(ai);
		m_sceneBorneo.getPtb3().respawn();

		m_sceneBorneo.getPtb4().initTransf(ScenarioBorneo.scn_ptb4());
		ai = new AIPTBoat();
		ai.target(ScenarioBorneo.scn_player2()[0],
				ScenarioBorneo.scn_player2()[1],
				ScenarioBorneo.scn_player2()[2]);
		m_sceneBorneo.getPtb4().target(m_sceneBorneo.getPlayer());
		m_sceneBorneo.getPtb4().loadAIDefault(ai);
		m_sceneBorneo.getPtb4().respawn();
	}
}
