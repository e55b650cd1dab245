/*
 * Trigger listener fired when a landing barge lands. It respawns the tank matching that barge and
 * sets it firing, then recomputes the target. On the first landing only, it shows "Capture in
 * Progress" and sets up the HUD progress bar and counter. It also routes the HUD's trigger to Sl6.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMilneBay;

public class SceneMilneBay7 extends SceneMapListener
	implements OnTriggerListener
{
	private SceneMilneBay		m_sceneMilneBay;
	
	public SceneMilneBay7(SceneMilneBay sceneMilneBay)
	{
		super();
		
		initSceneMapListener(sceneMilneBay);
		m_sceneMilneBay = sceneMilneBay;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// a barge has landed
		// we check which barge triggered the call and respawn its tank
		if(sender == m_sceneMilneBay.getBarge1 ())
		{
			// Senders are compared by identity, so barge n brings back tank n, from 1 to 9. A
			// sender that matches no barge skips every branch and goes straight to computeTarget.
			m_sceneMilneBay.getTank1 ().respawn();
			m_sceneMilneBay.getTank1 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge2 ())
		{
			m_sceneMilneBay.getTank2 ().respawn();
			m_sceneMilneBay.getTank2 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge3 ())
		{
			m_sceneMilneBay.getTank3 ().respawn();
			m_sceneMilneBay.getTank3 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge4 ())
		{
			m_sceneMilneBay.getTank4 ().respawn();
			m_sceneMilneBay.getTank4 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge5 ())
		{
			m_sceneMilneBay.getTank5 ().respawn();
			m_sceneMilneBay.getTank5 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge6 ())
		{
			m_sceneMilneBay.getTank6 ().respawn();
			m_sceneMilneBay.getTank6 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge7 ())
		{
			m_sceneMilneBay.getTank7 ().respawn();
			m_sceneMilneBay.getTank7 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge8 ())
		{
			m_sceneMilneBay.getTank8 ().respawn();
			m_sceneMilneBay.getTank8 ().fire(true);
		}
		else if(sender == m_sceneMilneBay.getBarge9 ())
		{
			m_sceneMilneBay.getTank9 ().respawn();
			m_sceneMilneBay.getTank9 ().fire(true);
		}
		
		// This runs after every landing, matched or not, so the target reflects the newly
		// respawned tank.
		m_sceneMilneBay.computeTarget();

		// on the first landing we start the capture countdown
		
		if(!m_sceneMilneBay.isLanded())
		{
			// The flag is set before the title and HUD setup, so later landings skip this block
			// and the countdown is started only once.
			m_sceneMilneBay.setLanded(true);
			
			// "Capture in Progress"
			m_sceneMilneBay.setEffect(m_sceneMilneBay.getEffect_title());
			m_sceneMilneBay.getEffect().trigger_reset();
			// The text is centred like the other titles: x is the half-width minus half the scaled
			// text length, and y is the vertical centre raised by a further fh*45.
			m_sceneMilneBay.getEffect_title().start(true, 100, "Capture in Progress",
					m_sceneMilneBay.getWidth()/2 - m_sceneMilneBay.getFw()*m_sceneMilneBay.getText().getLength("Capture in Progress")/2,
					m_sceneMilneBay.getHeight()/2 - m_sceneMilneBay.getFh()*m_sceneMilneBay.getText().getHeight()/2 - m_sceneMilneBay.getFh()*45, null, 0, 0, null, 0, 0, false);
			
			// capture mission
			m_sceneMilneBay.getHud().setProgressBar(6);
			m_sceneMilneBay.getHud().progress(35);
			m_sceneMilneBay.getHud().setCounter(0, 0, 5, 9);
			// From here on, the HUD's trigger is delivered to the scene's Sl6 listener.
			m_sceneMilneBay.getHud().setOnTriggerListener(m_sceneMilneBay.getSl6());
		}
	}
}
