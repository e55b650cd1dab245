/*
 * When the Programmable it is registered on ends, loads the third mission through loadMission3()
 * on the training scene and does nothing more.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Load mission 3
public class SceneTraining7 extends SceneMapListener implements OnEndListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining7(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
	

    // ----- Methods 	
	@Override
	public void onEnd(Programmable source) {
		m_sceneTraining.loadMission3();
	}
}
