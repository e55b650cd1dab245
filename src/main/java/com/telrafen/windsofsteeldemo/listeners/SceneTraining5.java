/*
 * When the Programmable it is registered on ends, loads the second mission through loadMission2()
 * on the training scene and does nothing else.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Load mission 2
public class SceneTraining5 extends SceneMapListener implements OnEndListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining5(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
	
    
    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.loadMission2();
	}
}
