/*
 * Starts a new attack wave each time it is triggered. It raises the scene's wave counter, shows a
 * title, and puts the fighters and bombers at their ScenarioCoral positions before respawning
 * them. It then picks targets for both sides: the fighters go after the first living escort or the
 * player, the escorts and HUD follow bomber1, and the bombers go after the first surviving ship.
 * SceneCoral7 reads the same wave counter to choose between victory and another wave.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioCoral;
import com.telrafen.windsofsteeldemo.SceneCoral;
import com.telrafen.windsofsteeldemo.Ship;
import com.telrafen.windsofsteeldemo.Targetable;

public class SceneCoral6 extends SceneMapListener implements OnTriggerListener {
	
	private SceneCoral sceneCoral;
	
	public SceneCoral6(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}

	@Override
	public void onTrigger(Programmable prog) {
		
		sceneCoral.setWave(sceneCoral.getWave()+1);
		
		sceneCoral.setEffect(sceneCoral.getEffect_title());
		sceneCoral.getEffect().trigger_reset();
		sceneCoral.getEffect_title().start(true, 150.0f, "New Wave Incoming", sceneCoral.getWidth()/2-sceneCoral.getFw()*sceneCoral.getText().getLength("New Wave Incoming")/2.0f, sceneCoral.getHeight()/2 - sceneCoral.getFh()*sceneCoral.getText().getHeight()/2.0f, null, 0.0f, 0.0f, null, 0.0f, 0.0f, false);
		
		// Fighters go for wing1 first, then wing2, and fall back to the player when both escorts
		// are disabled or destroyed.
		Targetable target = null;
		if(sceneCoral.getWing1().isEnable() && !sceneCoral.getWing1().isDestroyed()){
			target = sceneCoral.getWing1();
		}else if(sceneCoral.getWing2().isEnable() && !sceneCoral.getWing2().isDestroyed()){
			target = sceneCoral.getWing2();
		}else{
			target = sceneCoral.getPlayer();
		}
		
		sceneCoral.getFighter1().target(target);
		sceneCoral.getFighter2().target(target);
		
		sceneCoral.getFighter1().initTransf(ScenarioCoral.scn_fighter1());
		sceneCoral.getFighter2().initTransf(ScenarioCoral.scn_fighter2());
		sceneCoral.getBomber1().initTransf(ScenarioCoral.scn_bomber1());
		sceneCoral.getBomber2().initTransf(ScenarioCoral.scn_bomber2());
		sceneCoral.getBomber3().initTransf(ScenarioCoral.scn_bomber3());
		
		sceneCoral.getFighter1().respawn();
		sceneCoral.getFighter2().respawn();
		sceneCoral.getBomber1().respawn();
		sceneCoral.getBomber2().respawn();
		sceneCoral.getBomber3().respawn();
		// The escorts and HUD start on bomber1; SceneCoral7 makes the same target calls to move
		// them on to the next living aircraft.
		sceneCoral.getWing1().target(sceneCoral.getBomber1());
		sceneCoral.getWing2().target(sceneCoral.getBomber1());
		sceneCoral.getHud().target(sceneCoral.getBomber1());
		
		// Ships are chosen in the same order as in SceneCoral4: bb1, bb2, dd1, dd2, dd3. If none
		// is enabled and afloat, loadDefeat runs and the bombers receive a null ship.
		Ship ship = null;
		if(sceneCoral.getBb1().isEnable() && !sceneCoral.getBb1().isSunk()){
			ship = sceneCoral.getBb1();
		}else if(sceneCoral.getBb2().isEnable() && !sceneCoral.getBb2().isSunk()){
			ship = sceneCoral.getBb2();
		}else if(sceneCoral.getDd1().isEnable() && !sceneCoral.getDd1().isSunk()){
			ship = sceneCoral.getDd1();
		}else if(sceneCoral.getDd2().isEnable() && !sceneCoral.getDd2().isSunk()){
			ship = sceneCoral.getDd2();
		}else if(sceneCoral.getDd3().isEnable() && !sceneCoral.getDd3().isSunk()){
			ship = sceneCoral.getDd3();
		}else{
			sceneCoral.loadDefeat("Task Force Destroyed", sceneCoral.getDd3());
		}
		
		sceneCoral.getBomber1().target(ship);
		sceneCoral.getBomber2().target(ship);
		sceneCoral.getBomber3().target(ship);
	}

}
