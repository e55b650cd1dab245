/*
 * Closes the flying exercise when a trigger fires. It clears the HUD progress bar, resets the
 * instructor's trigger, and shows a WELL DONE title with a targeting tip. The title effect becomes
 * the scene's current effect, and its end is chained to the listener from getSl5().
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Flying exercise done
public class SceneTraining6 extends SceneMapListener implements OnTriggerListener{

	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining6(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
	

    // ----- Methods 	
	@Override
	public void onTrigger(Programmable source) {
		m_sceneTraining.getHud().setProgressBar(0);
		m_sceneTraining.getInstructor().trigger_reset();
		
        // The title effect is swapped in first and then reset, so trigger_reset(), start() and
        // setOnEndListener() all act on that same effect.
        m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		m_sceneTraining.getEffect().trigger_reset();
        // The layout matches the other three-row titles: offsets of -60, 0 and +60 times getFh(),
        // each row centred on mid-width.
        m_sceneTraining.getEffect_title().start(true, 
				250,
				"WELL DONE",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("WELL DONE")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*60, 
				"Tip: Use the red arrow",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Tip: Use the red arrow")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f,
				"to locate your target",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("to locate your target")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*60,
				false);
        m_sceneTraining.getEffect().setOnEndListener(m_sceneTraining.getSl5());
	}
}
