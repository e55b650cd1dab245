/*
 * Loads mission one of the held Pearl Harbor scene whenever the object it listens to reaches its
 * end.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor1 extends SceneMapListener implements OnEndListener {

	private ScenePearlHarbor m_scenePearlHarbor;
	
	
	public ScenePearlHarbor1(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	/**
	 * The ended object is not inspected, so any end event it is attached to starts mission one.
	 */
	@Override
	public void onEnd(Programmable object) {
		m_scenePearlHarbor.loadMission1();
	}

}
