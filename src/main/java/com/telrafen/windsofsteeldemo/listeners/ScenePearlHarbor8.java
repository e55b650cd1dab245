/*
 * Runs when an animation ends and sets up the fighter stage of the Pearl Harbor scene. It switches
 * to the player camera and shows a three-line objective title. It resets both fighters to their
 * scenario transforms and respawns them, puts the HUD in gun mode, targets fighter 1 and shows the
 * player. Finally it runs the sl7 destroy listener once with null and registers it on both
 * fighters, so each later fighter loss goes through the same listener.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioPearlHarbor;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor8 extends SceneMapListener implements OnEndListener {
	
	private ScenePearlHarbor m_scenePearlHarbor;
	

	public ScenePearlHarbor8(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	@Override
	public void onEnd(Programmable object) {

		m_scenePearlHarbor.setCamera(m_scenePearlHarbor.getCamera_player());

		m_scenePearlHarbor.setEffect(m_scenePearlHarbor.getEffect_title());
		
		// The three lines share one horizontal centring formula and sit at fh times -60, 0 and +60
		// around the vertical centre, so the heading is above "Destroy P-40" and "Fighters" is
		// below it.
		m_scenePearlHarbor.getEffect_title().start(
								true,
								200.0f,
								"OBJECTIVE UPDATE",
								m_scenePearlHarbor.getWidth() / 2 - m_scenePearlHarbor.getFw() * m_scenePearlHarbor.getText().getLength("OBJECTIVE UPDATE") / 2.0f, 
								m_scenePearlHarbor.getHeight() / 2 - m_scenePearlHarbor.getFh() * m_scenePearlHarbor.getText().getHeight() / 2.0f - m_scenePearlHarbor.getFh() * 60.0f,
								"Destroy P-40",
								m_scenePearlHarbor.getWidth() / 2 - m_scenePearlHarbor.getFw() * m_scenePearlHarbor.getText().getLength("Destroy P-40") / 2.0f, 
								m_scenePearlHarbor.getHeight() / 2 - m_scenePearlHarbor.getFh() * m_scenePearlHarbor.getText().getHeight() / 2.0f,
								"Fighters",
								m_scenePearlHarbor.getWidth() / 2 - m_scenePearlHarbor.getFw() * m_scenePearlHarbor.getText().getLength("Fighters") / 2.0f, 
								m_scenePearlHarbor.getHeight() / 2 - m_scenePearlHarbor.getFh() * m_scenePearlHarbor.getText().getHeight() / 2.0f + m_scenePearlHarbor.getFh() * 60.0f,
								false
				);

		// The transform is set before respawn, so each fighter reappears at its scenario
		// placement.
		m_scenePearlHarbor.getFighter1().initTransf(ScenarioPearlHarbor.scn_fighter1());
		m_scenePearlHarbor.getFighter1().respawn();

		m_scenePearlHarbor.getFighter2().initTransf(ScenarioPearlHarbor.scn_fighter2());
		m_scenePearlHarbor.getFighter2().respawn();

		m_scenePearlHarbor.getHud().setModeGun();
		m_scenePearlHarbor.getHud().target(m_scenePearlHarbor.getFighter1());

		m_scenePearlHarbor.setShow_player(true);
		
		OnDestroyListener sl = m_scenePearlHarbor.getSl7();
		// Called directly with a null object before any fighter is destroyed, so that listener has
		// to accept null as its argument.
		sl.onDestroy(null);
		
		// One listener instance serves both fighters, so either loss leads to the same handling.
		m_scenePearlHarbor.getFighter1().setOnDestroyListener(sl);
		m_scenePearlHarbor.getFighter2().setOnDestroyListener(sl);
	}

}
