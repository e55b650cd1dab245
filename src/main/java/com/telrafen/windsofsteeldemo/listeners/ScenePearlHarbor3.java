/*
 * When an animation ends, this starts the second intro animation and passes its end on to the
 * scene's sl2 listener, which continues the intro chain.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenePearlHarbor;

public class ScenePearlHarbor3 extends SceneMapListener implements OnEndListener {
	
	private ScenePearlHarbor m_scenePearlHarbor;
	

	public ScenePearlHarbor3(ScenePearlHarbor scenePearlHarbor) {
		super.initSceneMapListener(scenePearlHarbor);
		m_scenePearlHarbor = scenePearlHarbor;
	}

	
	@Override
	public void onEnd(Programmable object) {
		
		// play 2nd intro anim
		m_scenePearlHarbor.setAnim(m_scenePearlHarbor.getAnim_intro2());
		m_scenePearlHarbor.getAnim().start();
		// getAnim returns the intro 2 animation set two lines above, so the listener is attached
		// to the animation that is now playing.
		m_scenePearlHarbor.getAnim().setOnEndListener(m_scenePearlHarbor.getSl2());
	}

}
