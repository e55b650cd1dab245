/*
 * When something it listens to is destroyed, points both fighters at wing1 if wing1 is enabled and
 * not destroyed, and otherwise at the player; wing2 is not checked here.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnDestroyListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.SceneCoral;
import com.telrafen.windsofsteeldemo.Targetable;

public class SceneCoral5 extends SceneMapListener implements OnDestroyListener {
	
	private SceneCoral sceneCoral;
	
	public SceneCoral5(SceneCoral sceneCoral){
		initSceneMapListener(sceneCoral);
		this.sceneCoral = sceneCoral;
	}

	@Override
	public void onDestroy(Programmable prog) {
		
		Targetable target = null;
		if(sceneCoral.getWing1().isEnable() && !sceneCoral.getWing1().isDestroyed()){
			target = sceneCoral.getWing1();
		}else{
			target = sceneCoral.getPlayer();
		}
		
		sceneCoral.getFighter1().target(target);
		sceneCoral.getFighter2().target(target);
	}

}
