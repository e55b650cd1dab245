package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining1;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining10;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining11;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining12;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining13;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining14;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining15;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining16;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining17;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining18;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining19;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining2;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining3;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining4;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining5;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining6;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining7;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining8;
import com.telrafen.windsofsteeldemo.listeners.SceneTraining9;

/**
 * Mission 0, Training in Manchukuo. After an intro (three animations of the instructor) come five
 * exercises, each shown first by the instructor: follow him (time spent close to him fills the
 * progress bar), a barrel roll, a loop, shooting five balloons, then bombing one of two derelict
 * ships, which wins the mission. The player flies a PlayerTrainer, which reports its rolls and
 * loops. The map is flat, at height 0: nine tiles of 30 units around the origin.
 */
public class SceneTraining extends SceneMap
{
	private static final String[] TILES = {"00", "01", "02", "10", "11", "12", "20", "21", "22", "m"};
	// ticks the player must fly within FOLLOW_DISTANCE of the instructor
	private static final float FOLLOW_TICKS = 375.0f;
	private static final float FOLLOW_DISTANCE = 3.0f;

	private Mesh spruce_object, balloon_object, balloon_burned_object, ship_object;
	private Texture spruce_texture, spruce2_texture, balloon_texture, scenery_texture;
	private Mesh[] ground = new Mesh[TILES.length];
	private Texture[] ground_texture = new Texture[TILES.length];

	private Aircraft instructor;
	private Vehicle balloon1, balloon2, balloon3, balloon4, balloon5;
	private Vehicle[] balloons;
	private Ship ship1, ship2;

	private Animation anim_basic3, anim_basic, anim_basic2, anim_roll, anim_loop, anim_fire, anim_bomb;

	private boolean following;
	private float follow_time;

	private SceneTraining1 sl1;
	private SceneTraining2 sl2;
	private SceneTraining3 sl3;
	private SceneTraining4 sl4;
	private SceneTraining5 sl5;
	private SceneTraining6 sl6;
	private SceneTraining7 sl7;
	private SceneTraining8 sl8;
	private SceneTraining9 sl9;
	private SceneTraining10 sl10;
	private SceneTraining11 sl11;
	private SceneTraining12 sl12;
	private SceneTraining13 sl13;
	private SceneTraining14 sl14;
	private SceneTraining15 sl15;
	private SceneTraining16 sl16;
	private SceneTraining17 sl17;
	private SceneTraining18 sl18;
	private SceneTraining19 sl19;

	public SceneTraining(App app, TouchDispatcher td, Orientation orientation, SoundServer ss, int level)
	{
		// THE ANIMATIONS EXIST BEFORE LOADSCENARIO, WHICH ONLY LOADS THEM.
		initSceneMap(app, td, orientation, ss, false, false, level, true);
		anim_basic3 = new Animation();
		anim_basic = new Animation();
		anim_basic2 = new Animation();
		anim_roll = new Animation();
		anim_loop = new Animation();
		anim_fire = new Animation();
		anim_bomb = new Animation();
	}

	// THE PLAYER FLIES THE TRAINER, WHICH REPORTS ROLLS (TRIGGER) AND LOOPS (END)
	@Override
	public Player loadPlayer()
	{
		return new PlayerTrainer(this);
	}

	@Override
	public void loadBgColor()
	{
		setColors(120.0f, 160.0f, 210.0f,		// bgcolor
				  200, 215, 235.0f,		// fog2
				  60.0f, 300.0f);		// fog
	}

	@Override
	public void loadObjects(GLAdapter ga)
	{
		spruce_object = ga.loadMesh("g/spruce.me", true);
		balloon_object = ga.loadMesh("g/balloon.me", true);
		balloon_burned_object = ga.loadMesh("g/balloon_burned.me", false);
		ship_object = ga.loadMesh("g/destroyer_jap.me", true);
		for(int i = 0; i < TILES.length; i++)
			ground[i] = ga.loadMesh("g/training" + TILES[i] + ".me", false);
	}

	@Override
	public void loadTextures(GLAdapter ga)
	{
		spruce_texture = ga.loadTexture("g/spruce");
		spruce2_texture = ga.loadTexture("g/spruce2");
		balloon_texture = ga.loadTexture("g/balloon");
		scenery_texture = ga.loadTexture("g/training_scenery");
		for(int i = 0; i < TILES.length; i++)
			ground_texture[i] = ga.loadTexture("g/training" + TILES[i]);
	}

	@Override
	public void loadSky(GLAdapter ga)
	{
		setSkylat1_texture(ga.loadTexture("g/sky3lat1"));
		setSkylat2_texture(ga.loadTexture("g/sky3lat2"));
		setSkytop_texture(ga.loadTexture("g/sky3top"));
	}

	@Override
	public void loadBoundaries(AABB aabb)
	{
		aabb.load("g/training_aabb");
	}

	@Override
	public void restart()
	{
		getApp().loadMission(0);
	}

	// SKIPPING GOES STRAIGHT TO THE FLYING EXERCISE: ITS TITLE, AND THE INSTRUCTOR TAKING THE LEAD
	@Override
	public void skip()
	{
		sl2.onEnd(getAnim());
	}

	@Override
	public void loadNextMission() {}

	@Override
	public void loadScenario()
	{
		getPlayer().init(spruce_object, spruce_texture, 0.04f, 1.2f, false);
		getPlayer().initTransf(ScenarioTraining.scn_player());

		// NO AI: THE INSTRUCTOR, IN PLAY FROM THE INTRO ON, KEEPS A GENTLE LEFT TURN (A CIRCLE OF
		// ABOUT 4 UNITS) FROM WHEREVER AN ANIMATION LEAVES HIM.
		instructor = new Aircraft(this, spruce_object, spruce2_texture, getBullet_object(),
				getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.035f, 1.5f);
		instructor.steer(0.0f, -0.2f);
		instructor.initTransf(ScenarioTraining.scn_instructor);
		instructor.respawn();

		balloon1 = new Vehicle(this, balloon_object, balloon_burned_object, balloon_texture, null, getFire_texture());
		balloon2 = new Vehicle(this, balloon_object, balloon_burned_object, balloon_texture, null, getFire_texture());
		balloon3 = new Vehicle(this, balloon_object, balloon_burned_object, balloon_texture, null, getFire_texture());
		balloon4 = new Vehicle(this, balloon_object, balloon_burned_object, balloon_texture, null, getFire_texture());
		balloon5 = new Vehicle(this, balloon_object, balloon_burned_object, balloon_texture, null, getFire_texture());
		balloons = new Vehicle[] {balloon1, balloon2, balloon3, balloon4, balloon5};

		ship1 = new Ship(this, ship_object, scenery_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1.0f);
		ship1.loadAABB("g/destroyer_aabb");
		ship2 = new Ship(this, ship_object, scenery_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 1.6f, 1.0f);
		ship2.loadAABB("g/destroyer_aabb");

		// EACH ANIMATION MOVES THE ANIMATED CAMERA AND, IN SLOT 0, THE INSTRUCTOR.
		Animation[] anims = {anim_basic3, anim_basic, anim_basic2, anim_roll, anim_loop, anim_fire, anim_bomb};
		String[] names = {"basic3", "basic", "basic2", "roll", "loop", "fire", "bomb"};
		for(int i = 0; i < anims.length; i++)
		{
			anims[i].load("g/training_anim_" + names[i] + "_anm");
			anims[i].setCamera(getCamera_animated());
			anims[i].setRenderable(0, instructor);
		}

		sl1 = new SceneTraining1(this);
		sl2 = new SceneTraining2(this);
		sl3 = new SceneTraining3(this);
		sl4 = new SceneTraining4(this);
		sl5 = new SceneTraining5(this);
		sl6 = new SceneTraining6(this);
		sl7 = new SceneTraining7(this);
		sl8 = new SceneTraining8(this);
		sl9 = new SceneTraining9(this);
		sl10 = new SceneTraining10(this);
		sl11 = new SceneTraining11(this);
		sl12 = new SceneTraining12(this);
		sl13 = new SceneTraining13(this);
		sl14 = new SceneTraining14(this);
		sl15 = new SceneTraining15(this);
		sl16 = new SceneTraining16(this);
		sl17 = new SceneTraining17(this);
		sl18 = new SceneTraining18(this);
		sl19 = new SceneTraining19(this);

		getHud().initMode(2);
		// MUST STAY LAST: THE INTRO NEEDS THE ANIMATIONS AND LISTENERS ABOVE.
		loadIntro();
	}

	// THE TITLE, THEN (SL4) THE INTRO ANIMATIONS: BASIC3, BASIC (SL3), BASIC2 (SL2), THEN SL1
	public void loadIntro()
	{
		setAnim(anim_basic3);
		setCamera(getCamera_animated());
		setShow_player(false);
		getHud().off();

		setEffect(getEffect_title());
		getEffect_title().start(true, 200, "TRAINING IN MANCHUKUO", getWidth()/2-getFw()*getText().getLength("TRAINING IN MANCHUKUO")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*30, "Flight School", getWidth()/2-getFw()*getText().getLength("Flight School")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*30, null, 0, 0, true);
		getEffect().setOnTriggerListener(sl4);
	}

	// FLYING EXERCISE: THE TITLE OF SL2 IS STILL ON. FOLLOWING THE INSTRUCTOR LONG ENOUGH FIRES HIS
	// TRIGGER (SL6).
	public void loadMission1()
	{
		setShow_skip(false);
		setShow_player(true);
		setCamera(getCamera_player());
		getPlayer().initTransf(ScenarioTraining.scn_player());

		getHud().setModeGun();
		getHud().target(instructor);
		getHud().setProgressBar(1);
		getHud().progress(FOLLOW_TICKS);
		follow_time = 0.0f;
		following = true;
		instructor.setOnTriggerListener(sl6);
	}

	// THE INSTRUCTOR SHOWS A BARREL ROLL; THEN SL9
	public void loadMission2()
	{
		loadDemo(anim_roll, sl9);
	}

	// THE INSTRUCTOR SHOWS A LOOP; THEN SL12
	public void loadMission3()
	{
		loadDemo(anim_loop, sl12);
	}

	// THE INSTRUCTOR FIRES AT THE BALLOONS; THEN SL15 (WHICH STOPS THE GUNS)
	public void loadMission4()
	{
		float[][] places = {ScenarioTraining.scn_bal1(), ScenarioTraining.scn_bal2(), ScenarioTraining.scn_bal3(), ScenarioTraining.scn_bal4(), ScenarioTraining.scn_bal5()};
		for(int i = 0; i < balloons.length; i++)
		{
			balloons[i].initTransf(places[i]);
			balloons[i].respawn();
		}
		instructor.fire(true);
		getSound_server().startGuns();
		loadDemo(anim_fire, sl15);
	}

	// THE INSTRUCTOR BOMBS SHIP1 (SL16 AT THE IMPACT KEY); THEN SL19
	public void loadMission5()
	{
		ship1.initTransf(ScenarioTraining.scn_ship1());
		ship2.initTransf(ScenarioTraining.scn_ship2());
		ship1.respawn();
		ship2.respawn();
		instructor.fire(false);
		loadDemo(anim_bomb, sl19);
		getAnim().setOnTriggerListener(sl16);
	}

	private void loadDemo(Animation anim, OnEndListener next)
	{
		setShow_player(false);
		setCamera(getCamera_animated());
		getHud().off();
		setAnim(anim);
		getAnim().start();
		getAnim().setOnEndListener(next);
	}

	// THE PLAYER'S GUNS: THE FIRST BALLOON ON THEIR LINE WITHIN 25 UNITS, IN ORDER 1 TO 5
	@Override
	public float checkAirTarget(float damage)
	{
		Player p = getPlayer();
		float[] m = p.getMatrix().getData();
		for(Vehicle b : balloons)
		{
			float d = PFunc.length(b.getX() - p.getX(), b.getY() - p.getY(), b.getZ() - p.getZ());
			if(b.isEnable() && !b.isBurning() && d < 25.0f && WOSUtils.raySphereIntersection(p.getX(), p.getY(), p.getZ(), -m[8], -m[9], -m[10], b.getX(), b.getY(), b.getZ(), 0.4f))
			{
				b.hit(damage, true);
				return d;
			}
		}
		return -1.0f;
	}

	// EACH BOMB IN A SHIP'S BOX IS ONE HIT; THE FOURTH SINKS IT
	@Override
	public boolean checkBombTarget(Bomb bm)
	{
		if(ship1.isEnable() && ship1.getAabb().pointIntersection(bm.getBomb_pos()))
		{
			ship1.hit(0.0f, true);
			return true;
		}
		if(ship2.isEnable() && ship2.getAabb().pointIntersection(bm.getBomb_pos()))
		{
			ship2.hit(0.0f, true);
			return true;
		}
		return false;
	}

	// FLAT GROUND AND SEA AT HEIGHT 0
	@Override
	public float findHeight(float x, float z)
	{
		return 0.0f;
	}

	@Override
	public boolean checkCollision(float x, float y, float z)
	{
		return false;
	}

	@Override
	public void computeObjectsMovements(float elapsed)
	{
		instructor.computeMovement(elapsed);
		for(Vehicle b : balloons)
			b.computeMovement(elapsed);
		ship1.computeMovement(elapsed);
		ship2.computeMovement(elapsed);

		if(following)
		{
			Player p = getPlayer();
			if(!p.isDestroyed() && PFunc.length(p.getX() - instructor.getX(), p.getY() - instructor.getY(), p.getZ() - instructor.getZ()) < FOLLOW_DISTANCE)
				follow_time += elapsed;
			getHud().progress(follow_time);
			getHud().setCounter((int)(follow_time / 37.5f), (int)(FOLLOW_TICKS / 37.5f), 0, 0);
			if(follow_time >= FOLLOW_TICKS)
			{
				following = false;
				instructor.trigger_trigger();
			}
		}
	}

	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic cam)
	{
		instructor.computeVisibility(elapsed, cam);
		for(Vehicle b : balloons)
			b.computeVisibility(elapsed, cam);
		ship1.computeVisibility(elapsed, cam);
		ship2.computeVisibility(elapsed, cam);
	}

	@Override
	public void drawGround(GLAdapter ga)
	{
		ga.enableFog();
		for(int i = 0; i < TILES.length; i++)
			ga.draw(ground_texture[i], ground[i]);
		ga.disableFog();
	}

	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic cam) {}

	@Override
	public void drawScenery(GLAdapter ga, float elapsed, CameraBasic cam) {}

	@Override
	public void drawObjects(GLAdapter ga, float elapsed, CameraBasic cam)
	{
		instructor.draw(ga, elapsed, cam);
		for(Vehicle b : balloons)
			b.draw(ga, elapsed, cam);
		ship1.draw(ga, elapsed, cam);
		ship2.draw(ga, elapsed, cam);
	}

	public Aircraft getInstructor()
	{
		return instructor;
	}

	public Vehicle getBalloon1()
	{
		return balloon1;
	}

	public Vehicle getBalloon2()
	{
		return balloon2;
	}

	public Vehicle getBalloon3()
	{
		return balloon3;
	}

	public Vehicle getBalloon4()
	{
		return balloon4;
	}

	public Vehicle getBalloon5()
	{
		return balloon5;
	}

	public Ship getShip1()
	{
		return ship1;
	}

	public Ship getShip2()
	{
		return ship2;
	}

	public Animation getAnim_basic()
	{
		return anim_basic;
	}

	public Animation getAnim_basic2()
	{
		return anim_basic2;
	}

	public SceneTraining1 getSl1()
	{
		return sl1;
	}

	public SceneTraining2 getSl2()
	{
		return sl2;
	}

	public SceneTraining3 getSl3()
	{
		return sl3;
	}

	public SceneTraining5 getSl5()
	{
		return sl5;
	}

	public SceneTraining7 getSl7()
	{
		return sl7;
	}

	public SceneTraining8 getSl8()
	{
		return sl8;
	}

	public SceneTraining10 getSl10()
	{
		return sl10;
	}

	public SceneTraining11 getSl11()
	{
		return sl11;
	}

	public SceneTraining13 getSl13()
	{
		return sl13;
	}

	public SceneTraining14 getSl14()
	{
		return sl14;
	}

	public SceneTraining17 getSl17()
	{
		return sl17;
	}

	public SceneTraining18 getSl18()
	{
		return sl18;
	}
}
