/*
 * Runs when an animation ends. It makes the third intro animation current, starts it with the
 * engine sound at 0.5, and shows a centred "TORA TORA TORA" title. It then hands the end of the
 * new animation to the scene's sl1 listener, which continues the intro chain.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor2 extends SceneMapListener implements OnEndListener {
	
	private ScenePearlHarbor m_scenePearlHarbor;
	

	public ScenePearlHarbor2(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	@Override
	public void onEnd(Programmable object) {

		// play 3rd intro anim

		m_scenePearlHarbor.setAnim(m_scenePearlHarbor.getAnim_intro3());
		m_scenePearlHarbor.getAnim().start();
		m_scenePearlHarbor.getSound_server().startEngine(0.5f);
		

		// The title effect must be made current first, because the reset on the next line goes
		// through getEffect and so reaches whatever effect was last set.
		m_scenePearlHarbor.setEffect(m_scenePearlHarbor.getEffect_title());
		m_scenePearlHarbor.getEffect().trigger_reset();
		m_scenePearlHarbor.getEffect_title().start(
				true, 150.0f, "TORA TORA TORA",
				m_scenePearlHarbor.getWidth() / 2 - m_scenePearlHarbor.getFw() * m_scenePearlHarbor.getText().getLength("TORA TORA TORA") / 2.0f,
				m_scenePearlHarbor.getHeight() / 2 - m_scenePearlHarbor.getFh() * m_scenePearlHarbor.getText().getHeight() / 2.0f,
				null, 0, 0, null, 0, 0, false);

		// Attached to the animation set above, because getAnim now returns intro 3 and not the
		// animation that just ended.
		m_scenePearlHarbor.getAnim().setOnEndListener(m_scenePearlHarbor.getSl1());
	}

}
