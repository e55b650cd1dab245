/*
 * Reacts to a destroyed object in the Milne Bay scene by respawning the barge paired with that
 * tank, then checks whether the mission is won and refreshes the target. Tanks and barges are
 * paired by number, so tank 1 maps to barge 1 and so on up to tank 9 and barge 9. The win check
 * needs every tank to be disabled or burning while the scene's landed flag is set; it then shows a
 * centred "Assault Repelled" title and clears that flag. The target is recomputed on every call,
 * whatever the outcome.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay8 extends SceneMapListener implements OnDestroyListener {
	
	/**
	 * Scene whose tanks, barges, HUD and title effect this listener reads and drives; set once in
	 * the constructor.
	 */
	private SceneMilneBay m_sceneMilneBay;

	
	public SceneMilneBay8(SceneMilneBay sceneMilneBay) {
		super.initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	
	@Override
	public void onDestroy(Programmable object) {
		
		// Matches by reference, so only the scene's own tank instances count; an object that is
		// none of the nine tanks respawns no barge but still reaches the win check below.
		if (object == m_sceneMilneBay.getTank1()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge1());
		}
		else
		if (object == m_sceneMilneBay.getTank2()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge2());
		}
		else
		if (object == m_sceneMilneBay.getTank3()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge3());
		}
		else
		if (object == m_sceneMilneBay.getTank4()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge4());
		}
		else
		if (object == m_sceneMilneBay.getTank5()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge5());
		}
		else
		if (object == m_sceneMilneBay.getTank6()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge6());
		}
		else
		if (object == m_sceneMilneBay.getTank7()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge7());
		}
		else
		if (object == m_sceneMilneBay.getTank8()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge8());
		}
		else
		if (object == m_sceneMilneBay.getTank9()) {
			m_sceneMilneBay.respawnBarge(m_sceneMilneBay.getBarge9());
		}

		// check for end of mission conditions
		boolean allOk =
			(( ! m_sceneMilneBay.getTank1().isEnable() ) || m_sceneMilneBay.getTank1().isBurning()) &&
			(( ! m_sceneMilneBay.getTank2().isEnable() ) || m_sceneMilneBay.getTank2().isBurning()) &&
			(( ! m_sceneMilneBay.getTank3().isEnable() ) || m_sceneMilneBay.getTank3().isBurning()) &&
			(( ! m_sceneMilneBay.getTank4().isEnable() ) || m_sceneMilneBay.getTank4().isBurning()) &&
			(( ! m_sceneMilneBay.getTank5().isEnable() ) || m_sceneMilneBay.getTank5().isBurning()) &&
			(( ! m_sceneMilneBay.getTank6().isEnable() ) || m_sceneMilneBay.getTank6().isBurning()) &&
			(( ! m_sceneMilneBay.getTank7().isEnable() ) || m_sceneMilneBay.getTank7().isBurning()) &&
			(( ! m_sceneMilneBay.getTank8().isEnable() ) || m_sceneMilneBay.getTank8().isBurning()) &&
			(( ! m_sceneMilneBay.getTank9().isEnable() ) || m_sceneMilneBay.getTank9().isBurning());
		
		// Clearing the landed flag makes the condition false on later destroy events, so the title
		// and HUD reset run once per landing unless the flag is set again.
		if (allOk == true && m_sceneMilneBay.isLanded() == true) {
			m_sceneMilneBay.setLanded(false);
			m_sceneMilneBay.getHud().setProgressBar(0);
			m_sceneMilneBay.getHud().trigger_reset();
			// The text is centred by subtracting half its scaled width from half the screen width,
			// e.g. width 800, fw 1 and length 200 give x = 400 - 100 = 300; y is centred the same
			// way and then shifted by fh times 45.
			m_sceneMilneBay.getEffect_title().start(
					true, 100.0f, "Assault Repelled",
					m_sceneMilneBay.getWidth() / 2 - m_sceneMilneBay.getFw() * m_sceneMilneBay.getText().getLength("Assault Repelled") / 2.0f,
					m_sceneMilneBay.getHeight() / 2 - m_sceneMilneBay.getFh() * m_sceneMilneBay.getText().getHeight() / 2.0f -  m_sceneMilneBay.getFh() * 45.0f,
					null, 0, 0, null, 0, 0, false);
		}
		
		// Runs on every destroy event, whether or not a barge respawned or the mission ended.
		m_sceneMilneBay.computeTarget();
	}

}
