/*
 * Trigger listener that starts the scene's current animation again, shows the skip option and
 * routes that animation's end to Sl3.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay4 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneMilneBay m_sceneMilneBay;

	public SceneMilneBay4(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// re-start current intro
		m_sceneMilneBay.getAnim().start();
		m_sceneMilneBay.setShow_skip(true);
		m_sceneMilneBay.getAnim().setOnEndListener(m_sceneMilneBay.getSl3());
	}
}
