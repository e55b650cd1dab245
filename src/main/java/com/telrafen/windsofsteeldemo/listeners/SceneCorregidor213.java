/*
 * When the watched program ends, this loads the second mission through loadMission2. The
 * Programmable argument is not used.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor213 extends SceneMapListener
	implements OnEndListener 
{
	/**
	 * This is the scene that every callback here acts on.
	 */
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor213(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onEnd(Programmable p)
	{
		m_sceneCorregidor2.loadMission2();
	}
}
