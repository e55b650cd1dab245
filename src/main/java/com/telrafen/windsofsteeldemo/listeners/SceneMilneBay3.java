/*
 * End listener that installs and starts the second Milne Bay intro and routes that intro's end to
 * Sl2.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay3 extends SceneMapListener 
	implements OnEndListener
{
	private SceneMilneBay m_sceneMilneBay;

	public SceneMilneBay3(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onEnd(Programmable sender) 
	{
		// start second intro
		m_sceneMilneBay.setAnim(m_sceneMilneBay.getAnim_intro2());
		m_sceneMilneBay.getAnim().start();
		// Because this runs after setAnim, Sl2 goes on the second intro and hears its end.
		m_sceneMilneBay.getAnim().setOnEndListener(m_sceneMilneBay.getSl2());
	}
}
