/*
 * Trigger listener that ends the Milne Bay mission in defeat with the text "Milne Bay Captured",
 * passing the scene's player to loadDefeat.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay6 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneMilneBay m_sceneMilneBay;

	public SceneMilneBay6(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// capture completed, the mission is lost
		m_sceneMilneBay.loadDefeat("Milne Bay Captured", m_sceneMilneBay.getPlayer());
	}
}
