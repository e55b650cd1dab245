/*
 * On each trigger, sends the first airfield's remaining life to the HUD progress display, and ends
 * the game in defeat once that life has reached zero.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneGuadalcanal;

public class SceneGuadalcanal10 extends SceneMapListener implements OnTriggerListener
{
	private SceneGuadalcanal m_sceneGuadalcanal;
	
	public SceneGuadalcanal10(SceneGuadalcanal sceneGuadalcanal)
	{
		initSceneMapListener(sceneGuadalcanal);
		
		m_sceneGuadalcanal = sceneGuadalcanal;
	}
	
	@Override
	public void onTrigger(Programmable sender)
	{
		m_sceneGuadalcanal.getHud().progress(m_sceneGuadalcanal.getAirfield1().getLife());
		
		// The test is <= rather than ==, so a hit that takes life from 5 to -3 still leads to
		// defeat.
		if (m_sceneGuadalcanal.getAirfield1().getLife() <= 0)
		{
			m_sceneGuadalcanal.loadDefeat("Henderson Field Destroyed", m_sceneGuadalcanal.getAirfield1());
		}
	}
}
