/*
 * Handles a target ship being destroyed in the bombing exercise. It points the HUD at a ship that
 * can still be targeted, then shows a WELL DONE title with a weapon tip and the HUD bomb button
 * icon. The title effect becomes the scene's current effect, and its end is chained to the
 * listener from getSl17(). One instance is registered on both ships, so whichever ship is
 * destroyed runs this code.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneTraining;

//Target ship destroyed
public class SceneTraining18 extends SceneMapListener implements OnDestroyListener{
	
	// ----- Attributes
    private SceneTraining m_sceneTraining;
    
    
    // ----- Constructor	
    public SceneTraining18(SceneTraining sc){
    	super();
    	this.initSceneMapListener(sc);
        m_sceneTraining = sc;
    }
    
    // ----- Methods 	
    @Override
    public void onDestroy(Programmable source) {
    	// Ship1 is checked first. A ship counts as a target only if it is enabled and not burning.
    	// If neither ship qualifies, the HUD target is left unchanged.
    	if (m_sceneTraining.getShip1().isEnable() && !m_sceneTraining.getShip1().isBurning())
    		m_sceneTraining.getHud().target(m_sceneTraining.getShip1());
    	else if (m_sceneTraining.getShip2().isEnable() && !m_sceneTraining.getShip2().isBurning())
    		m_sceneTraining.getHud().target(m_sceneTraining.getShip2());
		
        m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		m_sceneTraining.getEffect().trigger_reset();
        // The three text rows sit at -90, -30 and +30 times getFh() from the vertical centre, and
        // the bomb icon sits at +90, so the four items stack evenly. Each text x is mid-width
        // minus half its scaled length, which centres the row.
        m_sceneTraining.getEffect_title().start(true, 
				250,
				"WELL DONE",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("WELL DONE")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*90, 
				"Tip: Tap the weapon icon",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Tip: Tap the weapon icon")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f - m_sceneTraining.getFh()*30,
				"to change weapons",
				m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("to change weapons")/2.0f,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*30,
				m_sceneTraining.getHud().getHud_bt_bomb(),
				m_sceneTraining.getHud().getHud_texture(),
				m_sceneTraining.getWidth()/2,
				m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2.0f + m_sceneTraining.getFh()*90,
				false);
        m_sceneTraining.getEffect().setOnEndListener(m_sceneTraining.getSl17());
		
	}
}
