/*
 * Reacts to a ship's destruction by showing a one-line title that names the kind of ship. It then
 * sends all three bombers after the next surviving ship of the task force, and calls loadDefeat
 * when none is left.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.putils.PFunc;
import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCoral;
import com.telrafen.windsofsteeldemo.Ship;

public class SceneCoral4 extends SceneMapListener implements OnDestroyListener{
	
	private SceneCoral sceneCoral;
	
	public SceneCoral4(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}

	@Override
	public void onDestroy(Programmable prog) {
		
		sceneCoral.setEffect(sceneCoral.getEffect_title());
		sceneCoral.getEffect().trigger_reset();
		
		// Only a type equal to "BB" gets the battleship title; any other type gets the destroyer
		// title.
		if(PFunc.strEquals(prog.getType(), "BB")){
			sceneCoral.getEffect_title().start(true, 150.0f, "BattleShip Destroyed", sceneCoral.getWidth()/2-sceneCoral.getFw()*sceneCoral.getText().getLength("BattleShip Destroyed")/2.0f, sceneCoral.getHeight()/2 - sceneCoral.getFh()*sceneCoral.getText().getHeight()/2.0f, null, 0.0f, 0.0f, null, 0.0f, 0.0f, false);
		}else{
			sceneCoral.getEffect_title().start(true, 150.0f, "Destroyer Destroyed", sceneCoral.getWidth()/2-sceneCoral.getFw()*sceneCoral.getText().getLength("Destroyer Destroyed")/2.0f, sceneCoral.getHeight()/2 - sceneCoral.getFh()*sceneCoral.getText().getHeight()/2.0f, null, 0.0f, 0.0f, null, 0.0f, 0.0f, false);
		}
		
		// Ships are tried in the fixed order bb1, bb2, dd1, dd2, dd3, and the first that is
		// enabled and not sunk is chosen. For example, with bb1 sunk and bb2 still afloat, the
		// bombers go after bb2.
		Ship target = null;
		if(sceneCoral.getBb1().isEnable() && !sceneCoral.getBb1().isSunk()){
			target = sceneCoral.getBb1();
		}else if(sceneCoral.getBb2().isEnable() && !sceneCoral.getBb2().isSunk()){
			target = sceneCoral.getBb2();
		}else if(sceneCoral.getDd1().isEnable() && !sceneCoral.getDd1().isSunk()){
			target = sceneCoral.getDd1();
		}else if(sceneCoral.getDd2().isEnable() && !sceneCoral.getDd2().isSunk()){
			target = sceneCoral.getDd2();
		}else if(sceneCoral.getDd3().isEnable() && !sceneCoral.getDd3().isSunk()){
			target = sceneCoral.getDd3();
		}else{
			sceneCoral.loadDefeat("Task Force Destroyed", sceneCoral.getDd3());
		}
		
		sceneCoral.getBomber1().target(target);
		sceneCoral.getBomber2().target(target);
		sceneCoral.getBomber3().target(target);
	}
}
