/*
 * End listener that chains the Midway intro sequence: it installs the third intro animation,
 * routes that animation's end to Sl2 and its trigger to Sl1, then starts it with the engine sound.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway3 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway3(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// playing final intro
		m_sceneMidway.setAnim(m_sceneMidway.getAnim_intro3());
		// getAnim() is read after setAnim, so both listeners attach to the newly installed third
		// intro rather than to the animation that just ended.
		m_sceneMidway.getAnim().setOnEndListener(m_sceneMidway.getSl2());
		m_sceneMidway.getAnim().setOnTriggerListener(m_sceneMidway.getSl1());
		m_sceneMidway.getAnim().start();
		m_sceneMidway.getSound_server().startEngine(0.3f);
	}
}
