/*
 * Runs the Burma mission scene: it loads the map's meshes, textures, heightmap and skybox, builds
 * the player, a wingman, two enemy aircraft and five trucks, and then moves, culls and draws them
 * on every frame. loadScenario builds all actors and animations, and it must come first because it
 * ends by calling loadIntro. loadIntro plays an animated intro and hands the title effect's
 * trigger to a SceneBurma7 listener. loadMission1, which skip also reaches, places the actors,
 * shows the objective and shares one SceneBurma1 listener across all truck destructions.
 * loadMission2 plays the tigers animation and passes its end to SceneBurma6, while the listeners
 * reach back through the public getters, setters and truck wave counter.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma1;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma2;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma3;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma4;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma5;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma6;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma7;
import com.telrafen.windsofsteeldemo.listeners.SceneBurma8;

public class SceneBurma extends SceneMap
{
	/**
	 * Created empty in the constructor so loadObjects can fill it; findHeight reads from it.
	 */
	private HeightMap heightmap;
	
	/**
	 * The oscar mesh and texture are shared by the player and the wingman.
	 */
	private Mesh oscar_object; 		
	private Aircraft wing;	
	private Texture oscar_texture;
	
	/**
	 * One warhawk mesh and texture serve both tiger aircraft.
	 */
	private Mesh warhawk_object;
	private Aircraft tiger1;
	private Aircraft tiger2;
	private Texture warhawk_texture;
	
	/**
	 * All five trucks share this mesh, the burned mesh and scenery_texture.
	 */
	private Mesh truck_object;
	private Vehicle truck1;
	private Vehicle truck2;
	private Vehicle truck3;
	private Vehicle truck4;
	private Vehicle truck5;
	
	private Mesh truck_burned_object;	
	private Texture scenery_texture;
	
	/**
	 * Four ground tiles plus gm, drawn together under fog in drawGround.
	 */
	private Mesh g00, g01, g10, g11, gm;
	private Texture g00_texture, g01_texture, g10_texture, g11_texture, gm_texture;
	
	/**
	 * Created in the constructor and filled from files in loadScenario, which must run before any
	 * of them is started.
	 */
	private Animation anim_intro1;
	private Animation anim_intro2;
	private Animation anim_tigers;
	
	/**
	 * Set back to 0 each time loadMission1 runs, and otherwise changed only through setTruck_wave.
	 */
	private int m_truck_wave;
	
	/**
	 * sl1, sl6, sl7 and sl8 are created inside this class, while sl2 to sl5 are only stored
	 * through their setters.
	 */
	private SceneBurma1 sl1;
	private SceneBurma2 sl2;
	private SceneBurma3 sl3;
	private SceneBurma4 sl4;
	private SceneBurma5 sl5;
	private SceneBurma6 sl6;
	private SceneBurma7 sl7;
	private SceneBurma8 sl8;
	
	/**
	 * The animations and heightmap must exist before loadObjects and loadScenario call load on
	 * them.
	 */
	public SceneBurma(App app, TouchDispatcher td, Orientation orientation, SoundServer ss, int level)
	{
		initSceneMap(app,td,orientation,ss, true,false,level, true);		
		anim_intro1 = new Animation();
		anim_intro2 = new Animation();
		anim_tigers = new Animation();
		heightmap = new HeightMap();
	}

	/**
	 * These getters return null until loadScenario has created the actors.
	 */
	public Vehicle getTruck1()
	{
		return truck1;
	}

	public Vehicle getTruck2()
	{
		return truck2;
	}

	public Vehicle getTruck3()
	{
		return truck3;
	}

	public Vehicle getTruck4()
	{
		return truck4;
	}

	public Vehicle getTruck5()
	{
		return truck5;
	}

	public Aircraft getTiger1()
	{
		return tiger1;
	}

	public Aircraft getTiger2()
	{
		return tiger2;
	}

	public Aircraft getWing()
	{
		return wing;
	}

	
	// LOAD COLORS 
	@Override
	public void loadBgColor()
	{		
		// SKY COLORS		
		setColors(93.0f,82.0f,76.0f,		// bgcolor
				  213, 230, 255.0f,		// fog2
				  80.0f, 400.0f);		// fog
		
	}

	// LOAD ALL MESHES AND THE HEIGHTMAP 
	@Override
	public void loadObjects(GLAdapter ga)
	{			
		// The second argument is true only for the three actor meshes and false for the burned
		// truck and the ground.
		oscar_object = ga.loadMesh("g/oscar.me", true);
		warhawk_object = ga.loadMesh("g/warhawk.me", true);
		truck_object = ga.loadMesh("g/truck.me", true);
		truck_burned_object = ga.loadMesh("g/truck_burned.me", false);
		
				
		g00 = ga.loadMesh("g/burma00.me", false);
		g01 = ga.loadMesh("g/burma01.me", false);
		g10 = ga.loadMesh("g/burma10.me", false);
		g11 = ga.loadMesh("g/burma11.me", false);
		gm = ga.loadMesh("g/burmam.me", false);
		heightmap.load("g/burma_hgm", 32, 88);
	
	}

	// LOAD ALL TEXTURES 
	@Override
	public void loadTextures(GLAdapter ga)
	{		
		gm_texture = ga.loadTexture("g/burmam");
		g00_texture = ga.loadTexture("g/burma00");
		g01_texture = ga.loadTexture("g/burma01");
		g10_texture = ga.loadTexture("g/burma10");
		g11_texture = ga.loadTexture("g/burma11");
		oscar_texture = ga.loadTexture("g/oscar");
		warhawk_texture = ga.loadTexture("g/warhawk");
		scenery_texture = ga.loadTexture("g/burma_scenery");
	}

	// LOAD SKYBOX 
	@Override
	public void loadSky(GLAdapter ga) 
	{
		// Each sky face gets its own texture, passed to the base class setters.
		setSkylat1_texture(ga.loadTexture("g/sky3lat1"));			
		setSkylat2_texture(ga.loadTexture("g/sky3lat2"));				
		setSkytop_texture(ga.loadTexture("g/sky3top"));	
	}

	@Override
	public void restart()
	{	
		// Restarts by asking the app to load mission 2 again rather than resetting the actors in
		// place.
		getApp().loadMission(2);
	}

	// SKIP THE INTRO ANIMATION	
	@Override
	public void skip()
	{			
		// Skips straight to gameplay, and loadMission1 resets the title effect's trigger itself.
		loadMission1();		
	}

	@Override
	public void loadBoundaries(AABB aabb)
	{
		aabb.load("g/burma_aabb");													
	}

	@Override
	public void loadNextMission() {}

	public void unloadTextures() {}

	@Override
	public void loadScenario()
	{	
	  // The player gets its mesh and start transform here, and the start transform is applied
	  // again in loadMission1.
	  getPlayer().init(oscar_object, oscar_texture, 0.05f, 1.2f, false);
	  getPlayer().initTransf(ScenarioBurma.scn_player());
	  
	  wing = new Aircraft(this, oscar_object, oscar_texture, getBullet_object(),  
			 getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
	  
	  //FORCE WING TO FOLLOW
	  wing.loadAIDefault(new AIFollow());
	  // Keeps the wingman's follow AI aimed at the player.
	  wing.target(getPlayer());	 		
				 	  
	  // No AI is given to the tigers here, so they move only as anim_tigers drives them.
	  tiger1 = new Aircraft(this, warhawk_object, warhawk_texture, getBullet_object(),  
				 getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.055f, 1.5f);
	  
	  tiger2 = new Aircraft(this, warhawk_object, warhawk_texture, getBullet_object(),  
				 getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.055f, 1.5f);
	  
	  // Every truck gets null for the same constructor argument, and each one swaps to
	  // truck_burned_object as its burned form.
	  truck1 = new Vehicle(this, truck_object, truck_burned_object, scenery_texture, null, getFire_texture());
	  truck2 = new Vehicle(this, truck_object, truck_burned_object, scenery_texture, null, getFire_texture());
	  truck3 = new Vehicle(this, truck_object, truck_burned_object, scenery_texture, null, getFire_texture());
	  truck4 = new Vehicle(this, truck_object, truck_burned_object, scenery_texture, null, getFire_texture());
	  truck5 = new Vehicle(this, truck_object, truck_burned_object, scenery_texture, null, getFire_texture());
	  
	  anim_intro1.load("g/burma2_anim_intro_anm");
	  // Slots 0 and 1 drive the wing and slots 2 to 6 all drive truck1, so the animation file's
	  // tracks map onto just these two actors.
	  anim_intro1.setCamera(getCamera_animated());
	 	  
	  anim_intro1.setRenderable(0, wing);
	  anim_intro1.setRenderable(1, wing);
	  
	  anim_intro1.setRenderable(2, truck1);
	  anim_intro1.setRenderable(3, truck1);
	  anim_intro1.setRenderable(4, truck1);
	  anim_intro1.setRenderable(5, truck1);
	  anim_intro1.setRenderable(6, truck1);
	  	  
	  anim_intro2.load("g/burma2_anim_intro2_anm");
	  anim_intro2.setCamera(getCamera_animated());
	  
	  // Every slot of the second intro points at truck1, and it is never started in this class but
	  // exposed through getAnim_intro2.
	  anim_intro2.setRenderable(0, truck1);
	  anim_intro2.setRenderable(1, truck1);
	  
	  anim_intro2.setRenderable(2, truck1);
	  anim_intro2.setRenderable(3, truck1);
	  anim_intro2.setRenderable(4, truck1);
	  
		  
	  anim_tigers.load("g/burma2_anim_tigers_anm");
	  anim_tigers.setCamera(getCamera_animated());
	  
	  anim_tigers.setRenderable(0, tiger1);
	  anim_tigers.setRenderable(1, tiger2);
	  	  
	  getHud().initMode(2);
	  // Called last, because the intro needs every actor and animation set up first.
	  loadIntro();
  	}

	public void loadIntro()
	{		
		// Switches to the animated camera and hides the player and HUD for the cutscene.
		setAnim(anim_intro1);
		setCamera(getCamera_animated());
		setShow_player(false);		
		getHud().off();
				
		setEffect(getEffect_title());
		// Each text line is centered with x = width/2 - fw*length/2, so a width of 800, fw of 1
		// and length of 100 gives 350, and the title sits fh*30 above center with the date the
		// same distance below.
		getEffect_title().start(true, 200, "BURMA ROAD", getWidth()/2-getFw()*getText().getLength("BURMA ROAD")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*30, "January 25th 1942", getWidth()/2-getFw()*getText().getLength("January 25th 1942")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*30, null, 0, 0, true);
		
		sl7 = new SceneBurma7(this);
		// getEffect returns the title effect set two lines above, so sl7 listens to the intro
		// title's trigger.
		getEffect().setOnTriggerListener(sl7);
	}

	public void loadMission1()
	{		
		setShow_skip(false);
		setShow_player(true);
		setCamera(getCamera_player());
		
		// Resets the player so that skipping and normal play both start from the same transform.
		getPlayer().initTransf(ScenarioBurma.scn_player());
		
		wing.initTransf(ScenarioBurma.scn_wing());
		wing.respawn();
		
	  // For each truck the order is start point, then respawn, then setting the second point as
	  // its waypoint to drive toward.
	  truck1.initTransf(ScenarioBurma.scn_truck1_w1());
	  truck1.respawn();
	  truck1.setWaypoint(ScenarioBurma.scn_truck1_w2());
	  
	  truck2.initTransf(ScenarioBurma.scn_truck2_w1());
	  truck2.respawn();
	  truck2.setWaypoint(ScenarioBurma.scn_truck2_w2());
	  
	  truck3.initTransf(ScenarioBurma.scn_truck3_w1());
	  truck3.respawn();
	  truck3.setWaypoint(ScenarioBurma.scn_truck3_w2());
	  
	  truck4.initTransf(ScenarioBurma.scn_truck4_w1());
	  truck4.respawn();
	  truck4.setWaypoint(ScenarioBurma.scn_truck4_w2());
	  
	  truck5.initTransf(ScenarioBurma.scn_truck5_w1());
	  truck5.respawn();
	  truck5.setWaypoint(ScenarioBurma.scn_truck5_w2());
	  
	  // LOAD TITLE PRIMARY OBJECTIVE
	  setEffect(getEffect_title());
	  // The title effect already ran in loadIntro, so its trigger is reset before it is started
	  // again.
	  getEffect().trigger_reset();		  
	  getEffect_title().start(true, 200, "PRIMARY OBJECTIVE", getWidth()/2-getFw()*getText().getLength("PRIMARY OBJECTIVE")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*30, "Destroy Convoys", getWidth()/2-getFw()*getText().getLength("Destroy Convoys")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*30, null, 0, 0, false);
	  	  
	  getHud().setModeAlt();
	  // The HUD points at truck1 first.
	  getHud().target(truck1);
	  	  		  
	  m_truck_wave = 0;
	  
	  sl8 = new SceneBurma8(this);
	  // sl1 is given sl8, and one sl1 instance is shared by all five trucks' destroy events.
	  sl1 = new SceneBurma1(this, sl8);
	  
	  // EVENTS WHILE PLAYING
	  truck1.setOnDestroyListener(sl1);
	  truck2.setOnDestroyListener(sl1);
	  truck3.setOnDestroyListener(sl1);
	  truck4.setOnDestroyListener(sl1);
	  truck5.setOnDestroyListener(sl1);	  	  
	  
	  // Engine sound starts at 0.5, while loadMission2 later uses 0.3.
	  getSound_server().startEngine(0.5f);
	  
  	}

	// THIS IS TRIGGERED ON AIRCRAFT SHOOTING AND IS USED TO CHECK AIRCRAFT TARGETS
	// RETURN DISTANCE TO OBJECT IF AN AIRCRAFT HAS BEEN HIT
	@Override
	public float checkAirTarget(float damage)
	{
		// Only the two tigers are tested, with tiger1 first, so at most one aircraft is damaged
		// per call; a disabled aircraft is never hit.
		if(tiger1.isEnable() && tiger1.hasHit(getPlayer()))
		{
			tiger1.hit(damage, true);			
			return tiger1.getDistance();
		}
		
		if(tiger2.isEnable() && tiger2.hasHit(getPlayer()))
		{
			tiger2.hit(damage, true);		
			return tiger2.getDistance();
		}
		
		// -1 marks that nothing was hit, since any real distance would be returned instead.
		return -1.0f;
	}

  
	// CHECKS GROUND TARGETS AGAINST THE BOMB
	// RETURN TRUE IF A TARGET IS HIT BY A BOMB
	@Override
  	public boolean checkBombTarget(Bomb bm)
	{
		// A truck counts as hit when the bomb position lies inside the sphere at its centre with
		// its radius; the first match in order truck1 to truck5 takes 200000 damage and the rest
		// are not tested.
		if(truck1.isEnable() && WOSUtils.pointSphereIntersection(bm.getBomb_pos(), truck1.getX(), truck1.getY(), truck1.getZ(), truck1.getRadius()))
		{
			truck1.hit(200000.0f, true);
			return true;
		}
		
		if(truck2.isEnable() && WOSUtils.pointSphereIntersection(bm.getBomb_pos(), truck2.getX(), truck2.getY(), truck2.getZ(), truck2.getRadius()))
		{
			truck2.hit(200000.0f, true);
			return true;
		}
		
		if(truck3.isEnable() && WOSUtils.pointSphereIntersection(bm.getBomb_pos(), truck3.getX(), truck3.getY(), truck3.getZ(), truck3.getRadius()))
		{
			truck3.hit(200000.0f, true);
			return true;
		}
		
		if(truck4.isEnable() && WOSUtils.pointSphereIntersection(bm.getBomb_pos(), truck4.getX(), truck4.getY(), truck4.getZ(), truck4.getRadius()))
		{
			truck4.hit(200000.0f, true);
			return true;
		}
		
		if(truck5.isEnable() && WOSUtils.pointSphereIntersection(bm.getBomb_pos(), truck5.getX(), truck5.getY(), truck5.getZ(), truck5.getRadius()))
		{
			truck5.hit(200000.0f, true);
			return true;
		}
		
		// Reached when no enabled truck contains the bomb point, so a bomb never damages more than
		// one truck.
		return false;
	}
	
  	
  	// GROUND HEIGHT FROM THE HEIGHTMAP
	@Override
	public float findHeight(float x, float z)
	{
		// Delegates to the heightmap that loadObjects filled.
		return heightmap.findHeight(x, z);
	}
	
		
	@Override
	public void computeObjectsMovements(float elapsed)
	{		
		// Each frame updates all eight actors in a fixed order, with aircraft before trucks.
		wing.computeMovement(elapsed);
		tiger1.computeMovement(elapsed);
		tiger2.computeMovement(elapsed);
		
		truck1.computeMovement(elapsed);
		truck2.computeMovement(elapsed);
		truck3.computeMovement(elapsed);
		truck4.computeMovement(elapsed);
		truck5.computeMovement(elapsed);
		
	}		

	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic cam)
	{		
		// Visibility is computed against the camera passed in, which may be the animated or the
		// player camera.
		wing.computeVisibility(elapsed, cam);
		tiger1.computeVisibility(elapsed, cam);
		tiger2.computeVisibility(elapsed, cam);
		
		truck1.computeVisibility(elapsed, cam);
		truck2.computeVisibility(elapsed, cam);
		truck3.computeVisibility(elapsed, cam);
		truck4.computeVisibility(elapsed, cam);
		truck5.computeVisibility(elapsed, cam);
	}
	
	@Override
	public void drawGround(GLAdapter ga)
	{
		// Fog is turned on only around the ground tiles and off again afterwards, so it does not
		// stay on for later draws.
		ga.enableFog();
		
		ga.draw(g00_texture, g00);
		ga.draw(g01_texture, g01);
		ga.draw(g10_texture, g10);
		ga.draw(g11_texture, g11);
		ga.draw(gm_texture, gm);
		
		ga.disableFog();
	}	
	
	/**
	 * This map has no separate scenery pass, so both scenery hooks are empty.
	 */
	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic cam){}

	@Override
	public void drawScenery(GLAdapter ga, float elapsed, CameraBasic cam){}

	@Override
	public void drawObjects(GLAdapter ga, float elapsed, CameraBasic cam)
	{							
		// Drawn in the same order as movement, with aircraft before trucks.
		wing.draw(ga, elapsed, cam);
		tiger1.draw(ga, elapsed, cam);
		tiger2.draw(ga, elapsed, cam);
		
		truck1.draw(ga, elapsed, cam);
		truck2.draw(ga, elapsed, cam);
		truck3.draw(ga, elapsed, cam);
		truck4.draw(ga, elapsed, cam);
		truck5.draw(ga, elapsed, cam);
	}

	// NO COLLISION OBJECTS ON THIS MAP
	@Override
	public boolean checkCollision(float x, float y, float z) 
	{
		return false;
	}

	public int getTruck_wave()
	{
		return m_truck_wave;
	}

	/**
	 * Called by the listeners that count truck waves, and loadMission1 sets the value back to 0.
	 */
	public void setTruck_wave(int m_truck_wave)
	{
		this.m_truck_wave = m_truck_wave;
	}

	public Animation getAnim_intro2()
	{
		return anim_intro2;
	}

	public void loadMission2()
	{	
		// Replays the tiger cutscene with the player hidden and the HUD off, lowering engine
		// volume to 0.3.
		setAnim(anim_tigers);
		setCamera(getCamera_animated());
		setShow_player(false);		
		getAnim().start();
		
		getSound_server().startEngine(0.3f);		
		getHud().off();
		
		sl6 = new SceneBurma6(this);		
		// sl6 runs when the tigers animation ends.
		getAnim().setOnEndListener(sl6);				
	}

	public SceneBurma5 getSl5()
	{
		return sl5;
	}

	/**
	 * The sl2 to sl5 setters let other listeners store themselves or their successors on the
	 * scene.
	 */
	public void setSl5(SceneBurma5 sl5)
	{
		this.sl5 = sl5;
	}

	public SceneBurma2 getSl2()
	{
		return sl2;
	}

	public void setSl2(SceneBurma2 sl2)
	{
		this.sl2 = sl2;
	}

	public SceneBurma3 getSl3()
	{
		return sl3;
	}

	public void setSl3(SceneBurma3 sl3)
	{
		this.sl3 = sl3;
	}

	public SceneBurma4 getSl4()
	{
		return sl4;
	}

	public void setSl4(SceneBurma4 sl4)
	{
		this.sl4 = sl4;
	}
	
}
