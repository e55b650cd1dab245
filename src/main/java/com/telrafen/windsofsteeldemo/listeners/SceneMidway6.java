/*
 * Trigger listener that starts the scene's current animation again with a low engine sound, shows
 * the skip option and routes the animation's end to Sl5.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway6 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway6(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// starting flight footage
		m_sceneMidway.getAnim().start();
		m_sceneMidway.getSound_server().startEngine(0.1f);
		m_sceneMidway.setShow_skip(true);
		m_sceneMidway.getAnim().setOnEndListener(m_sceneMidway.getSl5());
	}
}
