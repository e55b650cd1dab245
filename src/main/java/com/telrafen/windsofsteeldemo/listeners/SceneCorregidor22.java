/*
 * This counts paratrooper drops. Each trigger adds one to the scene's dropped counter, shows the
 * count against getSkytrain_count on the HUD, and restarts the "Paratroopers dropped" title. Once
 * more than six drops have happened, it calls loadIntro2.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCorregidor2;

public class SceneCorregidor22 extends SceneMapListener 
	implements OnTriggerListener 
{
	private SceneCorregidor2 m_sceneCorregidor2;
	
	
	public SceneCorregidor22(SceneCorregidor2 sceneCorregidor2)
	{
		initSceneMapListener(sceneCorregidor2);
		
		m_sceneCorregidor2 = sceneCorregidor2;
	}
	
	
	public void onTrigger(Programmable p)
	{
		// The counter is incremented before the HUD update, so the HUD shows the new total.
		m_sceneCorregidor2.setSkytrain_dropped(m_sceneCorregidor2.getSkytrain_dropped() + 1);
    	m_sceneCorregidor2.getHud().setCounter(m_sceneCorregidor2.getSkytrain_dropped(), m_sceneCorregidor2.getSkytrain_count(), 0, 0);

		// The title becomes the scene's current effect, and its trigger state is reset before it
		// is started again for this drop.
		m_sceneCorregidor2.setEffect(m_sceneCorregidor2.getEffect_title());
    	m_sceneCorregidor2.getEffect().trigger_reset();
		m_sceneCorregidor2.getEffect_title().start(true, 150.0f, "Paratroopers dropped", 
				m_sceneCorregidor2.getWidth() / 2 - m_sceneCorregidor2.getFw() * m_sceneCorregidor2.getText().getLength("Paratroopers dropped") / 2.0f, 
				m_sceneCorregidor2.getHeight() / 2 - m_sceneCorregidor2.getFh() * m_sceneCorregidor2.getText().getHeight() / 2.0f - m_sceneCorregidor2.getFh() * 60.0f, 
				null,
				0.0f, 0.0f, null, 0.0f, 0.0f,
				false);

    	// The test is strictly greater than 6: the counter going from 6 to 7 is the first drop
    	// that calls loadIntro2.
    	if(m_sceneCorregidor2.getSkytrain_dropped() > 6) {
    		m_sceneCorregidor2.loadIntro2();
    	}
	}
}
