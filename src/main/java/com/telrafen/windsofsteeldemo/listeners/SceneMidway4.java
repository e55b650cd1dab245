/*
 * Trigger listener that shows the title effect with the text "Torpedo Away" and plays a whistle
 * sound.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneMidway;

public class SceneMidway4 extends SceneMapListener 
	implements OnTriggerListener
{
	private SceneMidway m_sceneMidway;

	public SceneMidway4(SceneMidway sceneMidway)
	{
		super();
		
		initSceneMapListener(sceneMidway);
		m_sceneMidway = sceneMidway;
	}

	@Override
	public void onTrigger(Programmable sender) 
	{
		// "torpedo away"
		m_sceneMidway.setEffect(m_sceneMidway.getEffect_title());
		// The effect just set is the title effect, so this resets the same object that start is
		// called on next.
		m_sceneMidway.getEffect().trigger_reset();
		// The text is centred: with width 800, fw 2 and a text length of 100, x = 400 - 2*100/2 =
		// 300; y is the vertical centre raised by a further fh*30.
		m_sceneMidway.getEffect_title().start(true, 100, "Torpedo Away",
				m_sceneMidway.getWidth()/2 - m_sceneMidway.getFw()*m_sceneMidway.getText().getLength("Torpedo Away")/2,
				m_sceneMidway.getHeight()/2 - m_sceneMidway.getFh()*m_sceneMidway.getText().getHeight()/2 - m_sceneMidway.getFh()*30, null, 0, 0, null, 0, 0, false);
		m_sceneMidway.getSound_server().makeWhistle();
	}
}
