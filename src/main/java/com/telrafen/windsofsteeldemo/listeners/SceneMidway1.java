/*
 * Trigger listener for the Midway scene that makes an explosion whenever it fires.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioMidway;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway1 extends SceneMapListener implements
		OnTriggerListener {
	private SceneMidway m_sceneMidway;

	public SceneMidway1(SceneMidway sceneMidway) {
		super();

		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	/**
	 * The position comes from indices 0, 1 and 2 of ScenarioMidway.scn_dd3(), so that array must
	 * hold at least three values; the method is called once per index.
	 */
	@Override
	public void onTrigger(Programmable sender) {
		// explosion at the position of dd3
		m_sceneMidway.makeExplosion(ScenarioMidway.scn_dd3()[0],
				ScenarioMidway.scn_dd3()[1], ScenarioMidway.scn_dd3()[2]);
	}
}
