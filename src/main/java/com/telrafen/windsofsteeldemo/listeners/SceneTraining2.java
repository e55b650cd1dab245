/*
 * Runs when the Programmable it is registered on ends. It starts the second basic animation, shows
 * the flying exercise title with steering instructions, and chains the animation's end to the
 * listener from getSl1(). The title and the animation run together, and the next step waits on the
 * animation, not on the title effect.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Start anim
public class SceneTraining2 extends SceneMapListener implements OnEndListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining2(SceneTraining sc) {
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }

    
    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.setAnim(m_sceneTraining.getAnim_basic2());
		m_sceneTraining.getAnim().start();
		
        m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		m_sceneTraining.getEffect().trigger_reset();
        // Each of the three rows is centred horizontally: x is mid-width minus half the text
        // length scaled by getFw(). For width 800, getFw() 1 and length 200, that gives 400 - 100
        // = 300. The rows sit at -60, 0 and +60 times getFh() around the vertical centre.
        m_sceneTraining.getEffect_title().start(true, 
				250,
				"FLYING EXERCISE",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("FLYING EXERCISE")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*60,
				"Follow your instructor",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Follow your instructor")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f,
				"Tilt the device to steer",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Tilt the device to steer")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*60,
				false);
        m_sceneTraining.getAnim().setOnEndListener(m_sceneTraining.getSl1());
	}
}
