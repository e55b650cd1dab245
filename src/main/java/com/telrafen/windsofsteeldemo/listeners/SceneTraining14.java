/*
 * Shared as the destroy listener of all five training balloons. After each destruction it points
 * the HUD at the next balloon still up. Once none remain, it clears the target, shows a three-line
 * "WELL DONE" title with a tip about the red arrow, and hands the title's end to Sl13.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

public class SceneTraining14 extends SceneMapListener implements OnDestroyListener
{

	private SceneTraining m_sceneTraining;
	
	public SceneTraining14(SceneTraining scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTraining=scene;
	}

	/**
	 * Called on every balloon destruction. It targets the first balloon still up (enabled, not
	 * burning), checked in order 1 to 5, so lower numbers win.
	 */
	public void onDestroy(Programmable source) 
	{
		// This takes the destroyed balloon out of the running only if that balloon already reports
		// disabled or burning when this runs. If it did not, the same balloon would be targeted
		// again.
		if(m_sceneTraining.getBalloon1().isEnable() && !m_sceneTraining.getBalloon1().isBurning())
		{				
			m_sceneTraining.getHud().target(m_sceneTraining.getBalloon1());		
		}
		else
		if(m_sceneTraining.getBalloon2().isEnable() && !m_sceneTraining.getBalloon2().isBurning())
		{				
			m_sceneTraining.getHud().target(m_sceneTraining.getBalloon2());		
		}
		else
		if(m_sceneTraining.getBalloon3().isEnable() && !m_sceneTraining.getBalloon3().isBurning())
		{				
			m_sceneTraining.getHud().target(m_sceneTraining.getBalloon3());		
		}
		else
		if(m_sceneTraining.getBalloon4().isEnable() && !m_sceneTraining.getBalloon4().isBurning())
		{				
			m_sceneTraining.getHud().target(m_sceneTraining.getBalloon4());		
		}
		else
		if(m_sceneTraining.getBalloon5().isEnable() && !m_sceneTraining.getBalloon5().isBurning())
		{				
			m_sceneTraining.getHud().target(m_sceneTraining.getBalloon5());		
		}
		else
		{	
			// Only reached once all five balloons are down. It clears the target and shows the
			// closing title, and Sl13 runs when that title ends.
			m_sceneTraining.getHud().target(null);
			
			m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
			
			m_sceneTraining.getEffect().trigger_reset();
			// The title uses the same centering as the other training titles: x = width/2 -
			// fw*length/2, with lines at -60*fh, 0 and +60*fh from the vertical center.
			m_sceneTraining.getEffect_title().start(true,250,"WELL DONE",m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("WELL DONE")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 - 60*m_sceneTraining.getFh(),
					"Tip: Use the red arrow to", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Tip: Use the red arrow to")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2,
					"locate enemies", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("locate enemies")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 + 60*m_sceneTraining.getFh(),
					false);
			
			m_sceneTraining.getEffect().setOnEndListener(m_sceneTraining.getSl13());
		}
	}		
}
