/*
 * When an end event arrives, this starts a 3000.0 timer for the getSl5 listener, but only if all
 * three of Zero1, Zero2 and Zero3 are disabled. While any of them is still enabled, the call does
 * nothing.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor26 extends SceneMapListener 
	implements OnEndListener {
	
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor26(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onEnd(Programmable p)
	{
		if(!m_sceneCorregidor2.getZero1().isEnable() &&
				!m_sceneCorregidor2.getZero2().isEnable() &&
				!m_sceneCorregidor2.getZero3().isEnable()) {
			m_sceneCorregidor2.getTimer().start(3000.0, m_sceneCorregidor2.getSl5());
		}
	}

}
