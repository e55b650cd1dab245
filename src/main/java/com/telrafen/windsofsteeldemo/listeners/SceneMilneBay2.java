/*
 * End listener that installs and starts the third Milne Bay intro with the engine sound, then
 * routes that intro's end to Sl1.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay2 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMilneBay m_sceneMilneBay;

	public SceneMilneBay2(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// start third intro
		m_sceneMilneBay.setAnim(m_sceneMilneBay.getAnim_intro3());
		m_sceneMilneBay.getAnim().start();
		m_sceneMilneBay.getSound_server().startEngine(0.7f);
		// getAnim() is read after setAnim, so Sl1 attaches to the third intro, not to the
		// animation whose end called this method.
		m_sceneMilneBay.getAnim().setOnEndListener(m_sceneMilneBay.getSl1());
	}
}
