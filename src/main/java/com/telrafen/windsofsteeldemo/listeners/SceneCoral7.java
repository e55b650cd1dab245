/*
 * After a destruction, picks the next enemy aircraft for the HUD, the carrier, the ships and the
 * escorts to engage. Once none is left, it either declares victory or schedules the next wave.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.Aircraft;
import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCoral;

public class SceneCoral7 extends SceneMapListener implements OnDestroyListener {
	
	private SceneCoral sceneCoral;
	
	public SceneCoral7(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}

	@Override
	public void onDestroy(Programmable prog) {
		
		// Bombers are checked before fighters, in the order bomber1 to bomber3 and then fighter1
		// and fighter2. target stays null when all five are disabled or destroyed, and that null
		// is still handed to each call below.
		Aircraft target = null;
		
		if(sceneCoral.getBomber1().isEnable() && !sceneCoral.getBomber1().isDestroyed()){
			target = sceneCoral.getBomber1();
		}else if(sceneCoral.getBomber2().isEnable() && !sceneCoral.getBomber2().isDestroyed()){
			target = sceneCoral.getBomber2();
		}else if(sceneCoral.getBomber3().isEnable() && !sceneCoral.getBomber3().isDestroyed()){
			target = sceneCoral.getBomber3();
		}else if(sceneCoral.getFighter1().isEnable() && !sceneCoral.getFighter1().isDestroyed()){
			target = sceneCoral.getFighter1();
		}else if(sceneCoral.getFighter2().isEnable() && !sceneCoral.getFighter2().isDestroyed()){
			target = sceneCoral.getFighter2();
		}
		
		sceneCoral.getHud().target(target);
		sceneCoral.getZuikaku().target(target);
		sceneCoral.getBb1().target(target);
		sceneCoral.getBb2().target(target);
		sceneCoral.getDd1().target(target);
		sceneCoral.getDd2().target(target);
		sceneCoral.getDd3().target(target);
		sceneCoral.getWing1().target(target);
		sceneCoral.getWing2().target(target);
		
		// A null target ends the wave. From wave 3 on, loadVictory runs; otherwise the timer is
		// started with 5000.0 and the scene's stored sl6. For example, clearing wave 2 starts the
		// timer, and clearing wave 3 wins.
		if(target == null){
			if(sceneCoral.getWave()>=3){
				sceneCoral.loadVictory();
			}else{
				sceneCoral.getTimer().start(5000.0, sceneCoral.getSl6());
			}
		}
	}
}
