/*
 * Counts convoy waves each time it is triggered, and either sends in another convoy or moves on to
 * the second mission.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnTriggerListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneBurma;

public class SceneBurma8 extends SceneMapListener implements OnTriggerListener {
	
	private SceneBurma sceneBurma;
	
	public SceneBurma8(SceneBurma sceneBurma) {
		initSceneMapListener(sceneBurma);
		this.sceneBurma = sceneBurma;
	}

	@Override
	public void onTrigger(Programmable prog) {
		
		// The counter is raised before the check. Starting from 0, the first and second triggers
		// (values 1 and 2) respawn all five trucks, and the third (value 3) calls loadMission2.
		sceneBurma.setTruck_wave(sceneBurma.getTruck_wave()+1);
		if(sceneBurma.getTruck_wave()<3){
			
			sceneBurma.setEffect(sceneBurma.getEffect_title());
			sceneBurma.getEffect().trigger_reset();
			// Two lines are placed fh*30 above and fh*30 below the vertical centre, and the third
			// line is passed as null with zero coordinates.
			sceneBurma.getEffect_title().start(true, 200.0f, "OBJECTIVE UPDATE", sceneBurma.getWidth()/2-sceneBurma.getFw()*sceneBurma.getText().getLength("OBJECTIVE UPDATE")/2.0f, sceneBurma.getHeight()/2 - sceneBurma.getFh()*sceneBurma.getText().getHeight()/2.0f - sceneBurma.getFh()*30.0f,
					"New Convoy Incoming", sceneBurma.getWidth()/2-sceneBurma.getFw()*sceneBurma.getText().getLength("New Convoy Incoming")/2.0f, sceneBurma.getHeight()/2 - sceneBurma.getFh()*sceneBurma.getText().getHeight()/2.0f + sceneBurma.getFh()*30.0f, null, 0.0f, 0.0f, false);
			
			sceneBurma.getTruck1().respawn();
			sceneBurma.getTruck2().respawn();
			sceneBurma.getTruck3().respawn();
			sceneBurma.getTruck4().respawn();
			sceneBurma.getTruck5().respawn();
			sceneBurma.getHud().target(sceneBurma.getTruck1());
		}else{
			sceneBurma.loadMission2();
		}
	}
	
}
