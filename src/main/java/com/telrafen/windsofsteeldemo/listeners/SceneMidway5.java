/*
 * End listener that starts the second intro animation with the engine sound, then routes that
 * animation's end to Sl3 and its trigger to Sl4.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway5 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway5(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// starting torpedo bombing footage
		m_sceneMidway.setAnim(m_sceneMidway.getAnim_intro2());
		m_sceneMidway.getAnim().start();
		m_sceneMidway.getSound_server().startEngine(0.5f);
		// The listeners go on getAnim() after setAnim, so they belong to the second intro and not
		// to the animation whose end called this method.
		m_sceneMidway.getAnim().setOnEndListener(m_sceneMidway.getSl3());	
		m_sceneMidway.getAnim().setOnTriggerListener(m_sceneMidway.getSl4());
	}
}
