/*
 * When the preceding sequence ends, this sets up the firing exercise. It resets sound, the
 * instructor, the HUD and the player, shows a titled prompt with the fire-button image, then
 * places and respawns the five balloons and registers one shared Sl14 as their destroy listener.
 */
package com.telrafen.windsofsteeldemo.listeners;

import com.telrafen.windsofsteeldemo.OnEndListener;
import com.telrafen.windsofsteeldemo.Programmable;
import com.telrafen.windsofsteeldemo.ScenarioTraining;
import com.telrafen.windsofsteeldemo.SceneTraining;

public class SceneTraining15 extends SceneMapListener implements OnEndListener
{

	private SceneTraining m_sceneTraining;
	
	public SceneTraining15(SceneTraining scene)
	{
		initSceneMapListener(scene);
		
		m_sceneTraining=scene;
	}

	public void onEnd(Programmable source) 
	{
		
		// Guns are stopped before the engine restarts, so gun sound from the previous sequence
		// does not carry over.
		m_sceneTraining.getSound_server().stopGuns();
		m_sceneTraining.getSound_server().startEngine(0.5f);
		m_sceneTraining.getInstructor().disable();
		m_sceneTraining.getHud().setModeGun();
		// The first target is balloon 1, which matches the 1-to-5 order Sl14 uses when it picks
		// later targets.
		m_sceneTraining.getHud().target(m_sceneTraining.getBalloon1());
		m_sceneTraining.getPlayer().initTransf(ScenarioTraining.scn_player());
		m_sceneTraining.setShow_player(true);
		m_sceneTraining.setCamera(m_sceneTraining.getCamera_player());
		
		m_sceneTraining.setEffect(m_sceneTraining.getEffect_title());
		
		m_sceneTraining.getEffect().trigger_reset();
		// This title is held for 300 instead of the 250 used by the other titles. After the three
		// centered lines, it adds the HUD fire-button image at width/2, 128*fh below the vertical
		// center.
		m_sceneTraining.getEffect_title().start(true,300,"FIRING EXERCISE",m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("FIRING EXERCISE")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 - 60*m_sceneTraining.getFh(),
				"Destroy air targets", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Destroy air targets")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2,
				"Use Fire button", m_sceneTraining.getWidth()/2 - m_sceneTraining.getFw()*m_sceneTraining.getText().getLength("Use Fire button")/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 + 60*m_sceneTraining.getFh(),
				m_sceneTraining.getHud().getHud_bt_fire(),m_sceneTraining.getHud().getHud_texture(),m_sceneTraining.getWidth()/2,m_sceneTraining.getHeight()/2 - m_sceneTraining.getFh()*m_sceneTraining.getText().getHeight()/2 + 128*m_sceneTraining.getFh(),
				false);
		
		
		// Each balloon gets its scenario transform before respawn(), so respawning starts from
		// these positions.
		m_sceneTraining.getBalloon1().initTransf(ScenarioTraining.scn_bal1());
		m_sceneTraining.getBalloon2().initTransf(ScenarioTraining.scn_bal2());
		m_sceneTraining.getBalloon3().initTransf(ScenarioTraining.scn_bal3());
		m_sceneTraining.getBalloon4().initTransf(ScenarioTraining.scn_bal4());
		m_sceneTraining.getBalloon5().initTransf(ScenarioTraining.scn_bal5());
		
		// All five balloons must be up here, or Sl14 would skip over the ones still down.
		m_sceneTraining.getBalloon1().respawn();
		m_sceneTraining.getBalloon2().respawn();
		m_sceneTraining.getBalloon3().respawn();
		m_sceneTraining.getBalloon4().respawn();
		m_sceneTraining.getBalloon5().respawn();
		
		// One Sl14 instance serves all five balloons; it reads every balloon's state on each call,
		// so it needs no per-balloon data.
		SceneTraining14 sl=m_sceneTraining.getSl14();
		m_sceneTraining.getBalloon1().setOnDestroyListener(sl);
		m_sceneTraining.getBalloon2().setOnDestroyListener(sl);
		m_sceneTraining.getBalloon3().setOnDestroyListener(sl);
		m_sceneTraining.getBalloon4().setOnDestroyListener(sl);
		m_sceneTraining.getBalloon5().setOnDestroyListener(sl);
	}

	
}
