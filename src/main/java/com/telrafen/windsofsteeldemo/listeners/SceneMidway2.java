/*
 * End listener that switches the Midway scene to its first mission when the object it is
 * registered on signals its end.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway2 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway2(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// starting mission 1
		m_sceneMidway.loadMission1();
	}
}
