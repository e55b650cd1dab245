/*
 * Runs one playable map scene on top of SceneMap: it loads terrain tiles, a height map, scenery,
 * ship meshes, textures and collision boxes, places them from ScenarioBorneo coordinates, and then
 * each frame moves the AI ships, checks collisions and hits, advances a mission progress value and
 * draws terrain, scenery and ships. The constructor creates the empty boxes, animations and
 * listener objects. loadObjects and loadTextures fill the mesh and texture fields that
 * loadScenario later passes into the scenery and ship objects, so those loaders must run first.
 * loadScenario ends in loadIntro, and the later steps, loadMission1 and loadMission2, switch
 * camera, animation, HUD and listeners. The mission stage and progress are kept in fields that
 * computeObjectsMovements reads, that are public through getters and setters, and that the eight
 * listener objects can reach, since each gets a reference to this scene.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo1;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo2;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo3;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo4;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo5;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo6;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo7;
import com.telrafen.windsofsteeldemo.listeners.SceneBorneo8;

/**
 * Scene subclass that supplies SceneMap with this map's assets, scenario set-up, collision and hit
 * tests, per-frame updates and draw calls.
 */
public class SceneBorneo extends SceneMap
{
/* private */
	/* ecran qui gere la carte de borneo */
		/* terrain */
		private Mesh g00;
		private Texture g00_texture;
		private Mesh g10;
		private Texture g10_texture;
		private Mesh g20;
		private Texture g20_texture;
		private Mesh g30;
		private Texture g30_texture;
		private Mesh g01;
		private Texture g01_texture;
		private Mesh g11;
		private Texture g11_texture;
		private Mesh g21;
		private Texture g21_texture;
		private Mesh g31;
		private Texture g31_texture;
		private Mesh g02;
		private Texture g02_texture;
		private Mesh g12;
		private Texture g12_texture;
		private Mesh g22;
		private Texture g22_texture;
		private Mesh g32;
		private Texture g32_texture;
		/**
		 * Terrain mesh with no texture field of its own; drawGround draws it with g32_texture.
		 */
		private Mesh gm;
		/**
		 * Mesh drawn with the water tile texture once in each repetition of the ground loop.
		 */
		private Mesh gw;
		private Texture gw_texture;
		/* vaisseaux */
		private Mesh jake_object;
		private Texture jake_texture;
		/* decors */
		private Mesh oilrig1;
		private Mesh oilrig2;
		private Mesh bridge_object;
		private Mesh coastal_object;
		private Mesh bb_object;
		private Mesh dd_object;
		private Mesh ptboat_object;
		private Texture ship_texture;
		private Texture scenery_texture;
		
		/**
		 * Collision boxes for the three rigs; each starts empty, is filled from a file in
		 * loadObjects, is shifted to its rig's position in loadScenario and is tested in
		 * checkCollision.
		 */
		private AABB oil1_aabb;
		private AABB oil2_aabb;
		private AABB oil3_aabb;
		private AABB bridge_aabb;
		/**
		 * Height data loaded in loadObjects; findHeight answers all terrain height queries from
		 * it.
		 */
		private HeightMap heightmap;
		
		/**
		 * Rig scenery built in loadScenario; their positions drive both the collision boxes and
		 * the stage-0 target zone.
		 */
		private SceneryOilRig oil1;
		private SceneryOilRig oil2;
		private SceneryOilRig oil3;
		/**
		 * Intro camera animation that loadIntro sets as the scene's current animation; it carries
		 * the three rigs as renderables.
		 */
		private Animation anim_intro1;
		private Animation m_anim_intro2;
		private Animation m_anim_intro3;
		private Animation m_anim_intro4;
		
		/**
		 * Cut-scene animation with the four boats as renderables; loadMission2 plays it and calls
		 * sl8 when it ends.
		 */
		private Animation m_anim_ptboat;
		
		private Scenery m_bridge;
		private Scenery m_coastal1;
		private Scenery m_coastal2;
		private Scenery m_coastal3;
		
		/**
		 * Ships built in loadScenario, each aimed at the player and tested by checkCollision
		 * through its own loaded box.
		 */
		private BattleShip m_bb;
		private Destroyer m_dd1;
		private Destroyer m_dd2;
		
		/* bateau pt */
		private PTBoat m_ptb1;
		/**
		 * All four boats share one destroy listener and are the only objects checkAirTarget can
		 * hit.
		 */
		private PTBoat m_ptb2;
		private PTBoat m_ptb3;
		private PTBoat m_ptb4;
		
		/* mission */
		private int m_mission;
		/**
		 * Counts down from 1.0 while the player stays in the current target zone; when it drops
		 * below 0 it is clamped to 0 and the player's trigger fires.
		 */
		private float m_progress_mission;

		/* jeu */
		private int m_score;
		
		/**
		 * Single listener object handed to all four boats, so each boat's destruction reaches the
		 * same handler.
		 */
		private OnDestroyListener on_ptboat_destroyed;
		
		/* listeners */
		private SceneBorneo1 sl1;
		/**
		 * Step listeners, each given this scene at construction; sl6, sl7 and sl8 are attached in
		 * loadIntro, loadMission1 and loadMission2, and sl1 becomes the boat destroy listener.
		 */
		private SceneBorneo2 sl2;
		private SceneBorneo3 sl3;
		private SceneBorneo4 sl4;
		private SceneBorneo5 sl5;
		private SceneBorneo6 sl6;
		private SceneBorneo7 sl7;
		private SceneBorneo8 sl8;
	
	/**
	 * Only allocates empty holders here; no assets are loaded until loadObjects, loadTextures and
	 * loadScenario run.
	 */
	public SceneBorneo(App app, TouchDispatcher aTouchDispatcher, Orientation aOrientation, SoundServer aSoundServer, int level)
	{
		initSceneMap(app, aTouchDispatcher, aOrientation, aSoundServer, true, false, level, true);
		setWater(true);
		setShow_bomb(false);
		oil1_aabb = new AABB();
		oil2_aabb = new AABB();
		oil3_aabb = new AABB();
		bridge_aabb = new AABB();
		heightmap = new HeightMap();
		/* animations */
		anim_intro1 = new Animation();
		m_anim_intro2 = new Animation();
		m_anim_intro3 = new Animation();
		m_anim_intro4 = new Animation();
		m_anim_ptboat = new Animation();
		/* objectives de mission */
		m_progress_mission = 1.0f;
		// Starting score value; only the getter and setter below read or change it in this class.
		m_score = 150;
		
		
		/* listeners */
		sl1 = new SceneBorneo1(this);
		// Listeners are built last so each one receives a scene whose fields already exist.
		sl2 = new SceneBorneo2(this);
		sl3 = new SceneBorneo3(this);
		sl4 = new SceneBorneo4(this);
		sl5 = new SceneBorneo5(this);
		sl6 = new SceneBorneo6(this);
		sl7 = new SceneBorneo7(this);
		sl8 = new SceneBorneo8(this);
	}
	
	/* (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#loadBgColor()
	 */
	@Override
	public void loadBgColor()
	{
		setColors(171.0f, 150.0f, 168.0f, 93.0f, 82.0f, 76.0f, 100.0f, 250.0f);
	}
	
	/* (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#loadObjects(com.telrafen.mermaid.GLAdapter)
	 */
	@Override
	public void loadObjects(GLAdapter glAdapter)
	{
		/* chargement des modèles */
		/* le joueur */
		jake_object = glAdapter.loadMesh("g/jake.me", true);
		/* le terrain */
		heightmap.load("g/guadalcanal_hgm",	32,	88);
		// Twelve tiles named by column and row digits, plus the gm and gw meshes; drawGround draws
		// them as one block.
		g00 = glAdapter.loadMesh("g/guadalcanal00.me",	false);
		g10 = glAdapter.loadMesh("g/guadalcanal10.me",	false);
		g20 = glAdapter.loadMesh("g/guadalcanal20.me",	false);
		g30 = glAdapter.loadMesh("g/guadalcanal30.me",	false);
		g01 = glAdapter.loadMesh("g/guadalcanal01.me",	false);
		g11 = glAdapter.loadMesh("g/guadalcanal11.me",	false);
		g21 = glAdapter.loadMesh("g/guadalcanal21.me",	false);
		g31 = glAdapter.loadMesh("g/guadalcanal31.me",	false);
		g02 = glAdapter.loadMesh("g/guadalcanal02.me",	false);
		g12 = glAdapter.loadMesh("g/guadalcanal12.me",	false);
		g22 = glAdapter.loadMesh("g/guadalcanal22.me",	false);
		g32 = glAdapter.loadMesh("g/guadalcanal32.me",	false);
		gm = glAdapter.loadMesh("g/guadalcanalm.me",	false);
		gw = glAdapter.loadMesh("g/guadalcanalw.me",	false);
		/* les decors */
		oilrig1 = glAdapter.loadMesh("g/oilrig1.me", true);
		oilrig2 = glAdapter.loadMesh("g/oilrig2.me", true);

		bridge_object = glAdapter.loadMesh("g/bridge.me", true);
		coastal_object = glAdapter.loadMesh("g/coastal.me", true);
		bb_object = glAdapter.loadMesh("g/battleship_us.me", true);
		dd_object = glAdapter.loadMesh("g/destroyer_jap.me", true);
		ptboat_object = glAdapter.loadMesh("g/ptboat.me", true);
		/* les aabb associées aux modèles */
		oil1_aabb.load("g/oilrig_aabb");
		// The same box file is loaded into three separate AABB objects so that each can be shifted
		// to its own rig without moving the others.
		oil2_aabb.load("g/oilrig_aabb");
		oil3_aabb.load("g/oilrig_aabb");
		bridge_aabb.load("g/bridge_aabb");
	}
	
	/* (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#loadTextures(com.telrafen.mermaid.GLAdapter)
	 */
	@Override
	public void loadTextures(GLAdapter glAdapter)
	{
		/* chargement des textures */
		g00_texture = glAdapter.loadTexture("g/borneo00");
		// Each texture is paired with the mesh of the same grid index in drawGround.
		g10_texture = glAdapter.loadTexture("g/borneo10");
		g20_texture = glAdapter.loadTexture("g/borneo20");
		g30_texture = glAdapter.loadTexture("g/borneo30");
		g01_texture = glAdapter.loadTexture("g/borneo01");
		g11_texture = glAdapter.loadTexture("g/borneo11");
		g21_texture = glAdapter.loadTexture("g/borneo21");
		g31_texture = glAdapter.loadTexture("g/borneo31");
		g02_texture = glAdapter.loadTexture("g/borneo02");
		g12_texture = glAdapter.loadTexture("g/borneo12");
		g22_texture = glAdapter.loadTexture("g/borneo22");
		g32_texture = glAdapter.loadTexture("g/borneo32");
		/* les textures pour l'eau */
		gw_texture = glAdapter.loadTexture("g/watertile1");
		/* les vaisseaux */
		jake_texture = glAdapter.loadTexture("g/jake");
		ship_texture = glAdapter.loadTexture("g/yorktown2");
		/* les textures associées aux decors */
		scenery_texture = glAdapter.loadTexture("g/borneo_scenery");
	}
	
	/* (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#loadSky(com.telrafen.mermaid.GLAdapter)
	 */
	@Override
	public void loadSky(GLAdapter glAdapter)
	{
		setSkylat1_texture(glAdapter.loadTexture("g/sky7lat1"));
		setSkylat2_texture(glAdapter.loadTexture("g/sky7lat2"));
		setSkytop_texture(glAdapter.loadTexture("g/sky7top"));
	}
	
	/* (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#restart()
	 */
	@Override
	public void restart()
	{
		// Restart reloads the whole mission through the App instead of resetting this scene's
		// state in place.
		getApp().loadMission(3);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#skip()
	 * 
	 */
	@Override
	public void skip()
	{
		// Skipping the intro goes straight to the first objective set-up, which repositions
		// objects and hands control back to the player camera.
		loadMission1();
	}
	
	@Override
	public void loadBoundaries(AABB boundaries)
	{
		// Fills the scene bounds box that SceneMap passes in, from its own file.
		boundaries.load("g/borneo_aabb");
	}
	
	/* (non-Javadoc)
	 * @see com.telrafen.windsofsteeldemo.SceneMap#loadScenario()
	 */
	@Override
	public void loadScenario()
	{
		/* chargement des donnees */
		/* init player */
		getPlayer().init(jake_object, jake_texture, 0.05f, 1.2f, true);
		// Called right after init so the player object is set up in its float-plane mode before
		// the HUD and scenery are built.
		getPlayer().setFloatPlane();
		/* init hud */
		getHud().initMode(4);
		/* trucs bouge */
		oil1 = new SceneryOilRig(oilrig1, oilrig2, scenery_texture, 2.0f);
		// The three rigs share one pair of meshes and one texture; only their ScenarioBorneo
		// transforms differ.
		oil2 = new SceneryOilRig(oilrig1, oilrig2, scenery_texture, 2.0f);
		oil3 = new SceneryOilRig(oilrig1, oilrig2, scenery_texture, 2.0f);
		// initTranf sets the placement data and respawn applies it, so getX/getY/getZ give the
		// placed position afterwards.
		oil1.initTranf(ScenarioBorneo.scn_oil2_1());
		oil2.initTranf(ScenarioBorneo.scn_oil2_2());
		oil3.initTranf(ScenarioBorneo.scn_oil2_3());
		oil1.respawn();
		oil2.respawn();
		oil3.respawn();
		
		m_bridge = new Scenery(bridge_object, scenery_texture, 2.0f);
		m_bridge.initTranf(ScenarioBorneo.scn_bridge1());
		m_bridge.respawn();
		
		// Boxes are shifted once here, after the rigs and bridge have positions, so checkCollision
		// tests world-space boxes; nothing else in this class shifts them again.
		oil1_aabb.transf(oil1.getX(), oil1.getY(), oil1.getZ());
		oil2_aabb.transf(oil2.getX(), oil2.getY(), oil2.getZ());
		oil3_aabb.transf(oil3.getX(), oil3.getY(), oil3.getZ());
		bridge_aabb.transf(m_bridge.getX(), m_bridge.getY(), m_bridge.getZ());
		
		m_coastal1 = new Scenery(coastal_object, scenery_texture, 2.0f);
		m_coastal1.initTranf(ScenarioBorneo.scn_coastal1());
		m_coastal1.respawn();
		
		m_coastal2 = new Scenery(coastal_object, scenery_texture, 2.0f);
		m_coastal2.initTranf(ScenarioBorneo.scn_coastal2());
		m_coastal2.respawn();
		
		m_coastal3 = new Scenery(coastal_object, scenery_texture, 2.0f);
		m_coastal3.initTranf(ScenarioBorneo.scn_coastal3());
		m_coastal3.respawn();
		
		m_bb = new BattleShip(this, bb_object, ship_texture, getBullets_object(), null, getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.5f, 1.0f);
		// The loaded box is what checkCollision reaches through getAabb() after the broad test.
		m_bb.loadAABB("g/battleship_aabb");
		m_bb.target(getPlayer());
		
		m_dd1 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1.0f);
		m_dd1.loadAABB("g/destroyer_aabb");
		m_dd1.target(getPlayer());
		
		m_dd2 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1.0f);
		m_dd2.loadAABB("g/destroyer_aabb");
		m_dd2.target(getPlayer());
		
		// Each boat gets its own instance with the same mesh, texture, effects and final numeric
		// argument, and targets the player.
		m_ptb1 = new PTBoat(this, ptboat_object, ship_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getWhite_smoke(), getFire_texture(), 0.03f);
		m_ptb1.target(getPlayer());
		
		m_ptb2 = new PTBoat(this, ptboat_object, ship_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getWhite_smoke(), getFire_texture(), 0.03f);
		m_ptb2.target(getPlayer());
		
		m_ptb3 = new PTBoat(this, ptboat_object, ship_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getWhite_smoke(), getFire_texture(), 0.03f);
		m_ptb3.target(getPlayer());
		
		m_ptb4 = new PTBoat(this, ptboat_object, ship_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getWhite_smoke(), getFire_texture(), 0.03f);
		m_ptb4.target(getPlayer());
		
		/* animations */
		anim_intro1.load("g/borneo_anim_intro_anm");
		// Every animation drives the shared animated camera; setRenderable slot indexes bind scene
		// objects to the animation's tracks.
		anim_intro1.setCamera(getCamera_animated());
		anim_intro1.setRenderable(0, oil1);
		anim_intro1.setRenderable(1, oil2);
		anim_intro1.setRenderable(2, oil3);
		
		m_anim_intro2.load("g/borneo_anim_intro2_anm");
		m_anim_intro2.setCamera(getCamera_animated());
		m_anim_intro2.setRenderable(0, m_coastal1);
		m_anim_intro2.setRenderable(1, m_coastal2);
		
		m_anim_intro3.load("g/borneo_anim_intro3_anm");
		m_anim_intro3.setCamera(getCamera_animated());
		m_anim_intro3.setRenderable(0, m_bridge);
		
		m_anim_intro4.load("g/borneo_anim_intro4_anm");
		m_anim_intro4.setCamera(getCamera_animated());
		m_anim_intro4.setRenderable(0, m_bb);
		m_anim_intro4.setRenderable(1, m_dd1);
		m_anim_intro4.setRenderable(2, m_dd2);
		
		m_anim_ptboat.load("g/borneo_anim_ptboat_anm");
		m_anim_ptboat.setCamera(getCamera_animated());
		m_anim_ptboat.setRenderable(0, m_ptb1);
		m_anim_ptboat.setRenderable(1, m_ptb2);
		m_anim_ptboat.setRenderable(2, m_ptb3);
		m_anim_ptboat.setRenderable(3, m_ptb4);
		
		
		
		
		// One listener for all four boats, so boat kills are handled in one place whichever boat
		// is sunk.
		on_ptboat_destroyed = sl1;
		
		m_ptb1.setOnDestroyListener(on_ptboat_destroyed);
		m_ptb2.setOnDestroyListener(on_ptboat_destroyed);
		m_ptb3.setOnDestroyListener(on_ptboat_destroyed);
		m_ptb4.setOnDestroyListener(on_ptboat_destroyed);
		
		// Set-up ends by starting the intro, so the first frames show the animated camera rather
		// than the player.
		loadIntro();
	}
	
	public void loadIntro()
	{
		// Plays the intro: animation and animated camera on, player and HUD hidden, title text
		// shown, and sl6 notified when the effect triggers.
		setAnim(anim_intro1);
		setCamera(getCamera_animated());
		setShow_player(false);
		getHud().off();
		
		/* effet titre */
		setEffect(getEffect_title());
		// Each line is centred with x = width/2 - fw*length/2; e.g. with width 800, fw 1 and a
		// length of 170, x = 400 - 85 = 315. The two lines sit 30*fh above and below the vertical
		// centre.
		getEffect_title().start(
				true,
				200.0f,
				"RECON OVER BORNEO",
				getWidth() / 2 - getFw() * getText().getLength("RECON OVER BORNEO") / 2.0f,
				getHeight() / 2 - getFh() * getText().getHeight() / 2.0f - getFh() * 30.0f,
				"March 1942",
				getWidth() / 2 - getFw() * getText().getLength("March 1942") / 2.0f,
				getHeight() / 2 - getFh() * getText().getHeight() / 2.0f + getFh() * 30.0f,
				null,
				0.0f,
				0.0f,
				true);
		// sl6 is the only hook out of the intro in this method; it is attached to the effect just
		// started.
		getEffect().setOnTriggerListener(sl6);
	}
	
	public void loadMission1()
	{
		// Starts the first objective: a three-line title, then objects reset to their scenario
		// placement and control handed to the player.
		setShow_skip(false);
		setEffect(getEffect_title());
		// The trigger is reset before the new title starts, so a trigger left over from the intro
		// title does not carry into this one.
		getEffect().trigger_reset();
		// Three lines spaced 60*fh apart, at -60, 0 and +60 from the vertical centre, each centred
		// horizontally as in loadIntro.
		getEffect_title().start(
				true,
				200.0f,
				"PRIMARY OBJECTIVE",
				getWidth() / 2 - getFw() * getText().getLength("PRIMARY OBJECTIVE") / 2.0f,
				getHeight() / 2 - getFh() * getText().getHeight() / 2.0f - getFh() * 60.0f,
				"Scout the Designated",
				getWidth() / 2 - getFw() * getText().getLength("Scout the Designated") / 2.0f,
				getHeight() / 2 - getFh() * getText().getHeight() / 2.0f,
				"Targets",
				getWidth() / 2 - getFw() * getText().getLength("Targets") / 2.0f,
				getHeight() / 2 - getFh() * getText().getHeight() / 2.0f + getFh() * 60.0f,
				false);
		
		/* set-up */
		/* positionnement des objets */
		oil1.initTranf(ScenarioBorneo.scn_oil2_1());
		// Scenery gets its placement again without a respawn, while the three ships below are
		// re-placed and respawned.
		oil2.initTranf(ScenarioBorneo.scn_oil2_2());
		oil3.initTranf(ScenarioBorneo.scn_oil2_3());

		m_coastal1.initTranf(ScenarioBorneo.scn_coastal1());
		m_coastal2.initTranf(ScenarioBorneo.scn_coastal2());

		m_bridge.initTranf(ScenarioBorneo.scn_bridge1());

		m_bb.initTransf(ScenarioBorneo.scn_bb());
		m_dd1.initTransf(ScenarioBorneo.scn_destroyer1());
		m_dd2.initTransf(ScenarioBorneo.scn_destroyer2());

		// Ships are respawned after initTransf so they restart at the positions just set.
		m_bb.respawn();
		m_dd1.respawn();
		m_dd2.respawn();
		
		// The player is shown and the camera switched before the player is placed, then the HUD is
		// pointed at the second rig, the stage-0 target.
		setShow_player(true);
		setCamera(getCamera_player());
		getPlayer().initTransf(ScenarioBorneo.scn_player());
		getHud().setModeAlt();
		getHud().target(oil2);
		getHud().setProgressBar(4);
		
		// Resets to stage 0 with full progress so computeObjectsMovements starts counting from 1.0
		// at the rig zone.
		m_mission = 0;
		m_progress_mission = 1.0f;
		getHud().progress(m_progress_mission);
		// sl7 receives the player trigger that computeObjectsMovements fires when progress runs
		// out.
		getPlayer().setOnTriggerListener(sl7);
		getSound_server().startEngine(0.5f);
	}
	
	public void loadMission2()
	{
		// Leaves take-off mode and detaches sl7 from the player before the boat cut-scene takes
		// over the camera.
		getPlayer().disableTakeOffMode();
		getPlayer().setOnTriggerListener(null);
		
		setAnim(m_anim_ptboat);
		setCamera(getCamera_animated());
		setShow_player(false);
		getHud().off();
		// The animation is started, then sl8 is attached to run when it ends.
		getAnim().start();
		getAnim().setOnEndListener(sl8);
	}
	
	@Override
	public boolean checkCollision(float x, float y, float z)
	{
		// Each object is first checked with WOSUtils.pointSphereIntersection around its position
		// (argument 2.0 for scenery, 4.0 for ships) and only then with its box; the first object
		// whose box contains the point returns true, else false.
		if (WOSUtils.pointSphereIntersection(x, y, z, oil1.getX(), oil1.getY(), oil1.getZ(), 2.0f))
		{
			if (oil1_aabb.pointIntersection(x, y, z))
			{
				return true;
			}
		}
		
		if (WOSUtils.pointSphereIntersection(x, y, z, oil2.getX(), oil2.getY(), oil2.getZ(), 2.0f))
		{
			if (oil2_aabb.pointIntersection(x, y, z))
			{
				return true;
			}
		}
		
		if (WOSUtils.pointSphereIntersection(x, y, z, oil3.getX(), oil3.getY(), oil3.getZ(), 2.0f))
		{
			if (oil3_aabb.pointIntersection(x, y, z))
			{
				return true;
			}
		}
		
		if (WOSUtils.pointSphereIntersection(x, y, z, m_bridge.getX(), m_bridge.getY(), m_bridge.getZ(), 2.0f))
		{
			if (bridge_aabb.pointIntersection(x, y, z))
			{
				return true;
			}
		}
		
		/* vaisseaux */
		if (WOSUtils.pointSphereIntersection(x, y, z, m_bb.getX(), m_bb.getY(), m_bb.getZ(), 4.0f))
		{
			// Ships use the box loaded by loadAABB, read through getAabb on each call.
			if (m_bb.getAabb().pointIntersection(x, y, z))
			{
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd1.getX(), m_dd1.getY(), m_dd1.getZ(), 4.0f))
		{
			if (m_dd1.getAabb().pointIntersection(x, y, z))
			{
				return true;
			}
		}
		
		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd2.getX(), m_dd2.getY(), m_dd2.getZ(), 4.0f))
		{
			if (m_dd2.getAabb().pointIntersection(x, y, z))
			{
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public boolean checkBombTarget(Bomb bomb)
	{
		// This map never reports a bomb target, whatever the bomb.
		return false;
	}
	
	@Override
	public float checkAirTarget(float damage)
	{
		/* vaisseaux */
		if (m_ptb1.isEnable())
		{
			// Only enabled boats are checked, in order 1 to 4; the first one that hasHit the
			// player takes the damage and its distance is returned, so at most one boat is hit per
			// call, and -1 means no hit.
			if (m_ptb1.hasHit(getPlayer()))
			{
				m_ptb1.hit(damage, true);
				return m_ptb1.getDistance();
			}
		}
		if (m_ptb2.isEnable())
		{
			if (m_ptb2.hasHit(getPlayer()))
			{
				m_ptb2.hit(damage, true);
				return m_ptb2.getDistance();
			}
		}
		if (m_ptb3.isEnable())
		{
			if (m_ptb3.hasHit(getPlayer()))
			{
				m_ptb3.hit(damage, true);
				return m_ptb3.getDistance();
			}
		}
		if (m_ptb4.isEnable())
		{
			if (m_ptb4.hasHit(getPlayer()))
			{
				m_ptb4.hit(damage, true);
				return m_ptb4.getDistance();
			}
		}
		return -1.0f;
	}

	@Override
	public void loadNextMission()
	{}
	
	@Override
	public float findHeight(float x, float z)
	{
		// Terrain height comes only from the loaded height map, not from the drawn tile meshes.
		return heightmap.findHeight(x, z);
	}

	@Override
	public void computeObjectsMovements(float deltaTime)
	{
		/* calcul des movement de tous les objets activés de la scene */
		/* IA */
		m_bb.computeMovement(deltaTime);
		m_dd1.computeMovement(deltaTime);
		m_dd2.computeMovement(deltaTime);
		m_ptb1.computeMovement(deltaTime);
		m_ptb2.computeMovement(deltaTime);
		m_ptb3.computeMovement(deltaTime);
		m_ptb4.computeMovement(deltaTime);
		/* activation et cie */
		switch (m_mission)
		{
		case 0: /* 1ere partie */
			/* validation d'item de la mission */
			if (PFunc.abs(getPlayer().getX() - ScenarioBorneo.scn_oil2_2()[0]) < 9.0f &&
					PFunc.abs(getPlayer().getY() - ScenarioBorneo.scn_oil2_2()[1]) < 7.0f &&
					PFunc.abs(getPlayer().getZ() - ScenarioBorneo.scn_oil2_2()[2]) < 7.0f)
			{
				// Inside a box of |dx| < 9, |dy| < 7, |dz| < 7, progress falls by deltaTime/400;
				// e.g. with deltaTime 16 it falls 0.04 per frame, so 1.0 runs out after about 25
				// frames in the zone.
				m_progress_mission -= deltaTime / 400.0f;
			}
			break;
		case 1: /* 2e partie */
			if (PFunc.abs(getPlayer().getX() - ScenarioBorneo.scn_coastal2()[0]) < 9.0f &&
					PFunc.abs(getPlayer().getY() - ScenarioBorneo.scn_coastal2()[1]) < 7.0f &&
					PFunc.abs(getPlayer().getZ() - ScenarioBorneo.scn_coastal2()[2]) < 7.0f)
					
			{
				m_progress_mission -= deltaTime / 400.0f;
			}
			break;
		case 2: /* 3e partie */
			if (PFunc.abs(getPlayer().getX() - ScenarioBorneo.scn_bridge1()[0]) < 9.0f &&
					PFunc.abs(getPlayer().getY() - ScenarioBorneo.scn_bridge1()[1]) < 7.0f &&
					PFunc.abs(getPlayer().getZ() - ScenarioBorneo.scn_bridge1()[2]) < 7.0f)
			{
				m_progress_mission -= deltaTime / 400.0f;
			}
			break;
		case 3: /* 4e partie */
			if (PFunc.abs(getPlayer().getX() - ScenarioBorneo.scn_bb()[0]) < 9.0f &&
					PFunc.abs(getPlayer().getY() - ScenarioBorneo.scn_bb()[1]) < 7.0f &&
					PFunc.abs(getPlayer().getZ() - ScenarioBorneo.scn_bb()[2]) < 7.0f)
			{
				m_progress_mission -= deltaTime / 400.0f;
			}
			break;
		}
		// Clamping to 0 means the trigger fires once on crossing; it fires again only if a later
		// frame in the zone pushes progress below 0 again.
		if (m_progress_mission < 0.0f)
		{
			m_progress_mission = 0.0f;
			getPlayer().trigger_trigger();
		}
		// The HUD gets the progress value each frame, even when it did not change.
		getHud().progress(m_progress_mission);
	}
	
	@Override
	public void computeObjectsVisibilities(float deltaTime, CameraBasic camera)
	{
		// Visibility is updated for the seven ships only; scenery has its own pass below.
		m_bb.computeVisibility(deltaTime, camera);
		m_dd1.computeVisibility(deltaTime, camera);
		m_dd2.computeVisibility(deltaTime, camera);

		m_ptb1.computeVisibility(deltaTime, camera);
		m_ptb2.computeVisibility(deltaTime, camera);
		m_ptb3.computeVisibility(deltaTime, camera);
		m_ptb4.computeVisibility(deltaTime, camera);
	}
	
	@Override
	public void computeSceneriesVisibilites(float deltaTime, CameraBasic camera)
	{
		// Only the rigs, bridge and three coastal pieces are checked; the terrain tiles have no
		// visibility pass.
		oil1.computeVisibility(deltaTime, camera);
		oil2.computeVisibility(deltaTime, camera);
		oil3.computeVisibility(deltaTime, camera);
		
		m_bridge.computeVisibility(deltaTime, camera);
		m_coastal1.computeVisibility(deltaTime, camera);
		m_coastal2.computeVisibility(deltaTime, camera);
		m_coastal3.computeVisibility(deltaTime, camera);
	}
	
	@Override
	public void drawGround(GLAdapter glAdapter)
	{
		// The tile set is drawn three times at x offsets -160, 0 and +160: a -160 start, then +160
		// after each pass. Push/pop drops the final +320 shift so later drawing is not moved, and
		// fog covers only the ground.
		glAdapter.enableFog();
		/* Affichage des elements du terrain */
		glAdapter.glPushMatrix();
		glAdapter.glTranslatef(-160.0f, 0.0f, 0.0f);
		for ( int i = 0 ; i < 3 ; i++ )
		{
			glAdapter.draw(g00_texture,g00);
			glAdapter.draw(g10_texture,g10);
			glAdapter.draw(g20_texture,g20);
			glAdapter.draw(g30_texture,g30);
			
			glAdapter.draw(g01_texture,g01);
			glAdapter.draw(g11_texture,g11);
			glAdapter.draw(g21_texture,g21);
			glAdapter.draw(g31_texture,g31);
			
			glAdapter.draw(g02_texture,g02);
			glAdapter.draw(g12_texture,g12);
			glAdapter.draw(g22_texture,g22);
			glAdapter.draw(g32_texture,g32);
			
			glAdapter.draw(g32_texture,gm);
			glAdapter.draw(gw_texture,gw);
			
			glAdapter.glTranslatef(160.0f, 0.0f, 0.0f);
		}
		glAdapter.glPopMatrix();
		glAdapter.disableFog();
	}
	
	@Override
	public void drawScenery(GLAdapter glAdapter, float deltaTime, CameraBasic camera)
	{
		// Drawn in the same order as their visibility pass, with the frame's camera.
		oil1.draw(glAdapter, deltaTime, camera);
		oil2.draw(glAdapter, deltaTime, camera);
		oil3.draw(glAdapter, deltaTime, camera);
		
		m_bridge.draw(glAdapter, deltaTime, camera);
		m_coastal1.draw(glAdapter, deltaTime, camera);
		m_coastal2.draw(glAdapter, deltaTime, camera);
		m_coastal3.draw(glAdapter, deltaTime, camera);
	}
	
	@Override
	public void drawObjects(GLAdapter glAdapter, float deltaTime, CameraBasic camera)
	{
		/* objets avec lod */
		m_bb.draw(glAdapter, deltaTime, camera);
		// Hulls are drawn for all three ships first, then their AA guns in a second pass.
		m_dd1.draw(glAdapter, deltaTime, camera);
		m_dd2.draw(glAdapter, deltaTime, camera);
		
		m_bb.drawAAGuns(glAdapter, deltaTime, camera);
		m_dd1.drawAAGuns(glAdapter, deltaTime, camera);
		m_dd2.drawAAGuns(glAdapter, deltaTime, camera);
		
		// Boats are drawn last, after the larger ships and their guns.
		m_ptb1.draw(glAdapter, deltaTime, camera);
		m_ptb2.draw(glAdapter, deltaTime, camera);
		m_ptb3.draw(glAdapter, deltaTime, camera);
		m_ptb4.draw(glAdapter, deltaTime, camera);
	}
	
	public void unloadTextures()
	{}

	/**
	 * @return the m_bridge
	 */
	public Scenery getBridge()
	{
		return m_bridge;
	}

	/**
	 * @param m_bridge the m_bridge to set
	 */
	public void setBridge(Scenery m_bridge)
	{
		// Replacing the bridge here does not move bridge_aabb or change the intro animation's
		// renderable, which keep what loadScenario set.
		this.m_bridge = m_bridge;
	}

	/**
	 * @return the m_coastal2
	 */
	public Scenery getCoastal2()
	{
		return m_coastal2;
	}

	/**
	 * @param m_coastal2 the m_coastal2 to set
	 */
	public void setCoastal2(Scenery m_coastal2)
	{
		// Stage 1 zone comes from ScenarioBorneo coordinates, so a replaced object does not move
		// that zone.
		this.m_coastal2 = m_coastal2;
	}

	/**
	 * @return the m_bb
	 */
	public BattleShip getBb()
	{
		return m_bb;
	}

	/**
	 * @param m_bb the m_bb to set
	 */
	public void setBb(BattleShip m_bb)
	{
		// checkCollision, movement and drawing all read this field, so a new ship is used from the
		// next frame.
		this.m_bb = m_bb;
	}

	/**
	 * @return the m_ptb1
	 */
	public PTBoat getPtb1()
	{
		return m_ptb1;
	}

	/**
	 * @param m_ptb1 the m_ptb1 to set
	 */
	public void setPtb1(PTBoat m_ptb1)
	{
		// Setting a boat here does not attach the shared destroy listener or bind it to the
		// cut-scene animation.
		this.m_ptb1 = m_ptb1;
	}

	/**
	 * @return the m_ptb2
	 */
	public PTBoat getPtb2()
	{
		return m_ptb2;
	}

	/**
	 * @param m_ptb2 the m_ptb2 to set
	 */
	public void setPtb2(PTBoat m_ptb2)
	{
		this.m_ptb2 = m_ptb2;
	}

	/**
	 * @return the m_ptb3
	 */
	public PTBoat getPtb3()
	{
		return m_ptb3;
	}

	/**
	 * @param m_ptb3 the m_ptb3 to set
	 */
	public void setPtb3(PTBoat m_ptb3)
	{
		this.m_ptb3 = m_ptb3;
	}

	/**
	 * @return the m_ptb4
	 */
	public PTBoat getPtb4()
	{
		return m_ptb4;
	}

	/**
	 * @param m_ptb4 the m_ptb4 to set
	 */
	public void setPtb4(PTBoat m_ptb4)
	{
		this.m_ptb4 = m_ptb4;
	}

	/**
	 * @return the anim_intro2
	 */
	public Animation getAnim_intro2()
	{
		return m_anim_intro2;
	}

	/**
	 * @param anim_intro2 the anim_intro2 to set
	 */
	public void setAnim_intro2(Animation anim_intro2)
	{
		// Replaced animations are not given the animated camera or renderables by this setter.
		this.m_anim_intro2 = anim_intro2;
	}

	/**
	 * @return the anim_intro3
	 */
	public Animation getAnim_intro3()
	{
		return m_anim_intro3;
	}

	/**
	 * @param anim_intro3 the anim_intro3 to set
	 */
	public void setAnim_intro3(Animation anim_intro3)
	{
		this.m_anim_intro3 = anim_intro3;
	}

	/**
	 * @return the anim_intro4
	 */
	public Animation getAnim_intro4()
	{
		return m_anim_intro4;
	}

	/**
	 * @param anim_intro4 the anim_intro4 to set
	 */
	public void setAnim_intro4(Animation anim_intro4)
	{
		this.m_anim_intro4 = anim_intro4;
	}

	/**
	 * @return the mission
	 */
	public int getMission()
	{
		return m_mission;
	}

	/**
	 * @param mission the mission to set
	 */
	public void setMission(int mission)
	{
		// Selects which target zone computeObjectsMovements checks; values outside 0 to 3 leave
		// progress unchanged.
		this.m_mission = mission;
	}

	/**
	 * @return the progress_mission
	 */
	public float getProgress_mission()
	{
		return m_progress_mission;
	}

	/**
	 * @param progress_mission the progress_mission to set
	 */
	public void setProgress_mission(float progress_mission)
	{
		// A value below 0 is clamped to 0 and fires the player trigger on the next
		// computeObjectsMovements call.
		this.m_progress_mission = progress_mission;
	}

	/**
	 * @return the score
	 */
	public int getScore()
	{
		return m_score;
	}

	/**
	 * @param score the score to set
	 */
	public void setScore(int score)
	{
		// Only stored here; no method shown in this class reads it besides the getter.
		this.m_score = score;
	}

	/**
	 * @return the sl1
	 */
	public SceneBorneo1 getSl1()
	{
		// The same instance is the destroy listener shared by all four boats.
		return sl1;
	}

	/**
	 * @return the sl2
	 */
	public SceneBorneo2 getSl2()
	{
		return sl2;
	}

	/**
	 * @return the sl3
	 */
	public SceneBorneo3 getSl3()
	{
		return sl3;
	}

	/**
	 * @return the sl4
	 */
	public SceneBorneo4 getSl4()
	{
		return sl4;
	}

	/**
	 * @return the sl5
	 */
	public SceneBorneo5 getSl5()
	{
		return sl5;
	}

	/**
	 * @return the sl6
	 */
	public SceneBorneo6 getSl6()
	{
		// Attached to the intro title effect's trigger in loadIntro.
		return sl6;
	}

	/**
	 * @return the sl7
	 */
	public SceneBorneo7 getSl7()
	{
		// Attached to the player's trigger in loadMission1 and removed again in loadMission2.
		return sl7;
	}

	/**
	 * @return the sl8
	 */
	public SceneBorneo8 getSl8()
	{
		// Called when the boat cut-scene animation ends.
		return sl8;
	}

}
