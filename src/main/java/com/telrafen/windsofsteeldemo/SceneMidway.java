/*
 * Builds and runs a naval air-combat scene in which the player's aircraft faces a carrier, two
 * battleships, three destroyers and five enemy fighters, with two friendly wingmen. The load hooks
 * fetch meshes, textures, sky and bounds. loadScenario then builds every vehicle, scatters
 * anti-aircraft smoke around three ships and starts the first intro animation with a title card.
 * loadMission1, which skip also reaches, places the aircraft, makes every ship target the player
 * and wires the destroy and end listeners. Each frame, the compute and draw overrides walk the
 * same fixed set of fields, and the check methods answer hit queries in a fixed ship order. The
 * torpedo callbacks show a message, and the impact callback calls loadVictory once all six ships
 * report sunk.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway1;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway2;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway3;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway4;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway5;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway6;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway7;
import com.telrafen.windsofsteeldemo.listeners.SceneMidway8;

/**
 * Holds its roster as separate fields rather than a collection, so adding a ship or aircraft means
 * touching every per-frame method below and the victory test in torpedoImpact.
 */
public class SceneMidway extends SceneMap {


	/**
	 * Meshes are loaded once in loadObjects and shared by every vehicle of a kind: all five
	 * fighters take zero_object, and wing2 and the player both take avenger_object.
	 */
	private Mesh avenger_object;
	private Mesh wildcat_object;
	private Mesh zero_object;
	private Mesh zuikaku_object;

	/**
	 * dd_object backs all three destroyers and bb_object both battleships.
	 */
	private Mesh dd_object;
	private Mesh bb_object;

	/**
	 * The four puff meshes are picked by puff index modulo 4 in drawObjects.
	 */
	private Mesh smoke_aa1;
	private Mesh smoke_aa2;
	private Mesh smoke_aa3;
	private Mesh smoke_aa4;

	/**
	 * Used only as renderables in the second and third intro animations; no per-frame method here
	 * moves or draws them.
	 */
	private VehicleTorpedo wave;
	private Vehicle torpedo;

	/**
	 * In drawGround, g00 and gw are drawn with gw_texture and gm with g00_texture.
	 */
	private Mesh g00;
	private Mesh gm; //midway mesh
	private Mesh gw; // water mesh
	private Texture g00_texture; //terrain texture
	private Texture gw_texture; // water texture

	private Texture avenger_texture;
	private Texture wildcat_texture;
	private Texture zero_texture;
	/**
	 * One texture is shared by all six ships.
	 */
	private Texture ship_texture;


	/**
	 * Wingmen follow the player. The first two fighters run air-superiority AI against the player,
	 * and the other three follow the carrier.
	 */
	private Aircraft wing1;
	private Aircraft wing2;
	private Aircraft m_zero1;
	private Aircraft m_zero2;
	private Aircraft m_zero3;
	private Aircraft m_zero4;
	private Aircraft m_zero5;

	/**
	 * These six form the victory set checked in torpedoImpact. checkCollision and checkBombTarget
	 * also test them in the order declared here.
	 */
	private Carrier m_zuikaku;
	private BattleShip m_bb1;
	private BattleShip m_bb2;
	private Destroyer m_dd1;
	private Destroyer m_dd2;
	private Destroyer m_dd3;

	/**
	 * Smoke puffs per ship. The aa_, aa1_ and aa2_ groups belong to the carrier, the first
	 * battleship and the second battleship. x, y and z hold a position fixed at setup, and a holds
	 * an animation phase that drawObjects advances and wraps.
	 */
	private static final int aa_nb = 5;
	private float aa_x[];
	private float aa_y[];
	private float aa_z[];
	private float aa_a[];

	private float aa1_x[];
	private float aa1_y[];
	private float aa1_z[];
	private float aa1_a[];

	private float aa2_x[];
	private float aa2_y[];
	private float aa2_z[];
	private float aa2_a[];

	/**
	 * anim_intro1 has no accessor; the other two are exposed through getAnim_intro2 and
	 * getAnim_intro3.
	 */
	private Animation anim_intro1;
	private Animation m_anim_intro2;
	private Animation m_anim_intro3;

	/**
	 * Listener objects built once with a back-reference to this scene. sl6 is attached to the
	 * intro title effect, sl7 to every ship's destruction and sl8 to every fighter's end event.
	 */
	private SceneMidway1 sl1;
	private SceneMidway2 sl2;
	private SceneMidway3 sl3;
	private SceneMidway4 sl4;
	private SceneMidway5 sl5;
	private SceneMidway6 sl6;
	private SceneMidway7 sl7;
	private SceneMidway8 sl8;

	/**
	 * Allocates the puff arrays, animations and listeners up front, because loadScenario writes
	 * into them and loadIntro and loadMission1 register the listeners. The vehicles themselves are
	 * created later, in loadScenario.
	 */
	public SceneMidway(App app, TouchDispatcher dispatcher, Orientation orientation, SoundServer sound_server, int level) {
		this.initSceneMap(app, dispatcher, orientation, sound_server, true, false, level,false);
		this.setShow_torpedo(true);

		aa_x = new float[aa_nb];
		aa_y = new float[aa_nb];
		aa_z = new float[aa_nb];
		aa_a = new float[aa_nb];

		aa1_x = new float[aa_nb];
		aa1_y = new float[aa_nb];
		aa1_z = new float[aa_nb];
		aa1_a = new float[aa_nb];

		aa2_x = new float[aa_nb];
		aa2_y = new float[aa_nb];
		aa2_z = new float[aa_nb];
		aa2_a = new float[aa_nb];

		anim_intro1 = new Animation();
		m_anim_intro2 = new Animation();
		m_anim_intro3 = new Animation();

		sl1 = new SceneMidway1(this);
		sl2 = new SceneMidway2(this);
		sl3 = new SceneMidway3(this);
		sl4 = new SceneMidway4(this);
		sl5 = new SceneMidway5(this);
		sl6 = new SceneMidway6(this);
		sl7 = new SceneMidway7(this);
		sl8 = new SceneMidway8(this);
	}

	@Override
	public void loadBgColor() {
		this.setColors(218, 218, 210, 218, 218, 210, 120, 250);
	}

	@Override
	public void loadObjects(GLAdapter gl_adapter) {
		// The boolean flag is true for the six vehicle meshes and false for the terrain and smoke
		// meshes.
		avenger_object = gl_adapter.loadMesh("g/avenger.me",true);
		wildcat_object = gl_adapter.loadMesh("g/wildcat.me",true);
		zero_object = gl_adapter.loadMesh("g/zero.me",true);

		zuikaku_object = gl_adapter.loadMesh("g/zuikaku.me",true);
		dd_object = gl_adapter.loadMesh("g/destroyer_jap.me",true);
		bb_object = gl_adapter.loadMesh("g/hiei.me",true);

		g00 = gl_adapter.loadMesh("g/midway00.me",false);
		gm = gl_adapter.loadMesh("g/midwaym.me",false);
		gw = gl_adapter.loadMesh("g/midwayw.me",false);

		smoke_aa1 = gl_adapter.loadMesh("g/smoke_aa1.me",false);
		smoke_aa2 = gl_adapter.loadMesh("g/smoke_aa2.me",false);
		smoke_aa3 = gl_adapter.loadMesh("g/smoke_aa3.me",false);
		smoke_aa4 = gl_adapter.loadMesh("g/smoke_aa4.me",false);

	}

	@Override
	public void loadTextures(GLAdapter gl_adapter) {
		g00_texture = gl_adapter.loadTexture("g/midway00");
		gw_texture = gl_adapter.loadTexture("g/watertile3");

		avenger_texture = gl_adapter.loadTexture("g/avenger");
		wildcat_texture = gl_adapter.loadTexture("g/wildcat");
		zero_texture = gl_adapter.loadTexture("g/zero");

		ship_texture = gl_adapter.loadTexture("g/yorktown");
	}

	@Override
	public void loadSky(GLAdapter gl_adapter) {
		this.setSkylat1_texture(gl_adapter.loadTexture("g/sky10lat1"));
		this.setSkylat2_texture(gl_adapter.loadTexture("g/sky10lat2"));
		this.setSkytop_texture(gl_adapter.loadTexture("g/sky10top"));
	}

	@Override
	public void loadBoundaries(AABB boundaries) {
		boundaries.load("g/midway_aabb");
	}

	/**
	 * Restarts by asking the app to reload mission 6 as a whole rather than resetting fields in
	 * place.
	 */
	@Override
	public void restart() {
		this.getApp().loadMission(6);
	}

	/**
	 * Has an empty body, so a call to it changes nothing in this scene.
	 */
	@Override
	public void loadNextMission() {}

	/**
	 * Goes straight to loadMission1, which switches to the player's camera and replaces the intro
	 * title effect.
	 */
	@Override
	public void skip() {
		loadMission1();
	}

	@Override
	public void loadScenario() {

		// Needs loadObjects and loadTextures to have run, since every vehicle built here receives
		// their meshes and textures. Ships are positioned and respawned right away, while aircraft
		// get their transforms only in loadMission1.
		this.getPlayer().init(avenger_object, avenger_texture, 0.05f, 1.1f, false);
		this.getPlayer().initTransf(ScenarioMidway.scn_player());

		m_zuikaku = new Carrier(this, zuikaku_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 7.0f, 1.0f);
		m_zuikaku.loadAABB("g/zuikaku_aabb");
		m_zuikaku.initTransf(ScenarioMidway.scn_zuikaku());
		m_zuikaku.respawn();

		m_bb1 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), getShell_object(), getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
		m_bb1.loadAABB("g/hiei_aabb"); m_bb1.initTransf(ScenarioMidway.scn_bb1());
		m_bb1.respawn();

		m_bb2 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), getShell_object(), getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
		m_bb2.loadAABB("g/hiei_aabb"); m_bb2.initTransf(ScenarioMidway.scn_bb2());
		m_bb2.respawn();

		m_dd1 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		m_dd1.loadAABB("g/destroyer_aabb"); m_dd1.initTransf(ScenarioMidway.scn_dd1());
		m_dd1.respawn();

		m_dd2 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		m_dd2.loadAABB("g/destroyer_aabb"); m_dd2.initTransf(ScenarioMidway.scn_dd2());
		m_dd2.respawn();

		m_dd3 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		m_dd3.loadAABB("g/destroyer_aabb"); m_dd3.initTransf(ScenarioMidway.scn_dd3());
		m_dd3.respawn();

		// Wingmen and fighters get their AI and target now but are placed and respawned only in
		// loadMission1.
		wing1 = new Aircraft(this, wildcat_object, wildcat_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		wing1.loadAIDefault(new AIFollow());
		wing1.target(getPlayer());

		wing2 = new Aircraft(this, avenger_object, avenger_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		wing2.loadAIDefault(new AIFollow());
		wing2.target(getPlayer());

		// torpedo passes the bomb mesh for both of its mesh arguments, and wave passes the torpedo
		// wave mesh for both.
		torpedo = new Vehicle(this, getBomb_object(), getBomb_object(), getFire_texture(),null, getFire_texture());

		wave = new VehicleTorpedo(this, getTorpedo_wave_object(), getTorpedo_wave_object(), getFire_texture(),null, getFire_texture());

		m_zero1 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero1.loadAIDefault(new AIAirSuperiority());
		m_zero1.target(getPlayer());

		m_zero2 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero2.loadAIDefault(new AIAirSuperiority());
		m_zero2.target(getPlayer());

		m_zero3 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero3.loadAIDefault(new AIFollow());
		m_zero3.target(m_zuikaku);

		m_zero4 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero4.loadAIDefault(new AIFollow());
		m_zero4.target(m_zuikaku);

		m_zero5 = new Aircraft(this, zero_object, zero_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		m_zero5.loadAIDefault(new AIFollow());
		m_zero5.target(m_zuikaku);

		//aaexplosion
		for (int i = 0; i < aa_nb; i++) {
			// Scatters each ship's puffs around its target point. x and z get an offset of 5 - 10r
			// and y an offset of 1 + 5r for each random r. With r = 0.3 the x offset is 5 - 3 = 2;
			// with r = 0.8 it is -3. Positions are computed once here, so puffs do not follow a
			// ship that later moves. Phases start at random values so puffs sit at different
			// points of their cycle.
			aa_x[i] = m_zuikaku.targetX() + 5.0f - PFunc.random1() * 10.0f;
			aa_y[i] = m_zuikaku.targetY() + 1.0f + PFunc.random1() * 5.0f;
			aa_z[i] = m_zuikaku.targetZ() + 5.0f - PFunc.random1() * 10.0f;
			aa_a[i] = PFunc.random1();

			aa1_x[i] = m_bb1.targetX() + 5.0f - PFunc.random1() * 10.0f;
			aa1_y[i] = m_bb1.targetY() + 1.0f + PFunc.random1() * 5.0f;
			aa1_z[i] = m_bb1.targetZ() + 5.0f - PFunc.random1() * 10.0f;
			aa1_a[i] = PFunc.random1();

			aa2_x[i] = m_bb2.targetX() + 5.0f - PFunc.random1() * 10.0f;
			aa2_y[i] = m_bb2.targetY() + 1.0f + PFunc.random1() * 5.0f;
			aa2_z[i] = m_bb2.targetZ() + 5.0f - PFunc.random1() * 10.0f;
			aa2_a[i] = PFunc.random1();
		}

		//Animations intro
		anim_intro1.load("g/midway_anim_intro_anm");
		// All four renderable slots of the first intro animation point at the same fighter,
		// m_zero1.
		anim_intro1.setCamera(getCamera_animated());
		anim_intro1.setRenderable(0, m_zero1);
		anim_intro1.setRenderable(1, m_zero1);
		anim_intro1.setRenderable(2, m_zero1);
		anim_intro1.setRenderable(3, m_zero1);

		//Animations intro2
		m_anim_intro2.load("g/midway_anim_intro2_anm");
		m_anim_intro2.setCamera(getCamera_animated());
		// wing2 fills slots 0 and 1 here and in the third animation. Slots 2 and 3 take torpedo
		// here and wave there.
		m_anim_intro2.setRenderable(0, wing2);
		m_anim_intro2.setRenderable(1, wing2);
		m_anim_intro2.setRenderable(2, torpedo);
		m_anim_intro2.setRenderable(3, torpedo);


		//Animations intro3
		m_anim_intro3.load("g/midway_anim_intro3_anm");
		m_anim_intro3.setCamera(getCamera_animated());
		m_anim_intro3.setRenderable(0, wing2);
		m_anim_intro3.setRenderable(1, wing2);
		m_anim_intro3.setRenderable(2, wave);
		m_anim_intro3.setRenderable(3, wave);


		// HUD mode is set before loadIntro, which then switches the HUD off for the intro.
		this.getHud().initMode(2);

		loadIntro();

	}

	/**
	 * Shows the title card over the first intro animation with the player hidden and the animated
	 * camera active. When the title effect triggers, sl6 receives the event.
	 */
	public void loadIntro() {
		setAnim(anim_intro1);
		this.setCamera(getCamera_animated());

		this.setShow_player(false);
		this.getHud().off();

		this.setEffect(getEffect_title());
		// Each line is centred horizontally as x = width/2 - fw*length/2. The first line sits
		// 30*fh above the vertical centre and the second 30*fh below it. For width 800, fw 1 and a
		// text length of 120, x = 400 - 60 = 340.
		this.getEffect_title().start(true, 200.0f, "MIDWAY", this.getWidth() / 2 - this.getFw() * this.getText().getLength("MIDWAY") / 2.0f, this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2.0f - this.getFh() * 30.0f, "June 4th 1942", this.getWidth() / 2 - this.getFw() * this.getText().getLength("June 4th 1942") / 2.0f, this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2.0f + this.getFh() * 30.0f, null, 0.0f, 0.0f, true);
		this.getEffect().setOnTriggerListener(sl6);
	}

	/**
	 * Starts play. It places the five fighters and both wingmen, returns control and camera to the
	 * player, shows the objective card, re-places the carrier, makes every ship target the player
	 * and registers sl7 and sl8. Calling it again registers the same listener instances again.
	 */
	public void loadMission1() {
		// Skip is hidden because the intro is over once this runs.
		this.setShow_skip(false);

		m_zero1.initTransf(ScenarioMidway.scn_zero1());
		m_zero1.respawn();
		m_zero2.initTransf(ScenarioMidway.scn_zero2());
		m_zero2.respawn();
		m_zero3.initTransf(ScenarioMidway.scn_zero3());
		m_zero3.respawn();
		m_zero4.initTransf(ScenarioMidway.scn_zero4());
		m_zero4.respawn();
		m_zero5.initTransf(ScenarioMidway.scn_zero5());
		m_zero5.respawn();

		wing1.initTransf(ScenarioMidway.scn_wing1()); wing1.respawn();
		wing2.initTransf(ScenarioMidway.scn_wing2()); wing2.respawn();

		this.setShow_player(true);
		this.setCamera(getCamera_player());


		this.setEffect(getEffect_title());
		this.getEffect().trigger_reset();
		this.getEffect_title().start(true, 200.0f,
				"PRIMARY OBJECTIVE",
				this.getWidth() / 2 - this.getFw()
						* this.getText().getLength(
								"PRIMARY OBJECTIVE")
								/ 2.0f,
								this.getHeight()
								/ 2
								- this.getFh()
								* this.getText().getHeight()
								/ 2.0f
								- this.getFh() * 60.0f,
								"Destroy the Carrier",
								this.getWidth()
								/ 2
								- this.getFw()
								* this.getText()
								.getLength("Destroy the Carrier")
								/ 2.0f,
								this.getHeight()
								/ 2
								- this.getFh()
								* this.getText().getHeight()
								/ 2.0f,
								"Task Force",
								this.getWidth() / 2 - getFw()
								* this.getText().getLength("Task Force")
								/ 2.0f,
								this.getHeight() / 2 - getFh()
								* this.getText().getHeight() / 2.0f
								+ this.getFh() * 60.0f, false);

		// Only the carrier is re-placed and respawned here; the other ships keep the state they
		// got in loadScenario.
		m_zuikaku.initTransf(ScenarioMidway.scn_zuikaku()); m_zuikaku.respawn();
		m_zuikaku.target(getPlayer());

		m_bb1.target(getPlayer());
		m_bb2.target(getPlayer());

		m_dd1.target(getPlayer());
		m_dd2.target(getPlayer());
		m_dd3.target(getPlayer());

		// The HUD starts out tracking the first battleship.
		getHud().setModeAlt();
		getHud().target(m_bb1);

		// A single listener, sl7, is shared by all six ships, so it receives every destruction
		// whichever ship it was.
		m_bb1.setOnDestroyListener(sl7);
		m_bb2.setOnDestroyListener(sl7);

		m_dd1.setOnDestroyListener(sl7);
		m_dd2.setOnDestroyListener(sl7);
		m_dd3.setOnDestroyListener(sl7);

		m_zuikaku.setOnDestroyListener(sl7);

		// sl8 likewise receives the end event of each enemy fighter; the wingmen get no listener.
		m_zero1.setOnEndListener(sl8);
		m_zero2.setOnEndListener(sl8);
		m_zero3.setOnEndListener(sl8);
		m_zero4.setOnEndListener(sl8);
		m_zero5.setOnEndListener(sl8);

		// The engine sound starts when the mission begins, not during the intro.
		getSound_server().startEngine(0.5f);
	}

	@Override
	public void torpedoDud() {
		// Skipped while the fade-out effect is active, so a torpedo result cannot replace a fade
		// already under way.
		if (this.getEffect() != this.getEffect_fadeout()) {
			this.setEffect(getEffect_title());
			this.getEffect().trigger_reset();
			this.getEffect_title().start(true, 100.0f,
					"Dud Torpedo : Too Close",
					this.getWidth() / 2 - this.getFw()
					* this.getText().getLength("Dud Torpedo : Too Close") / 2.0f,
					this.getHeight() / 2 - this.getFh()
					* this.getText().getHeight() / 2.0f - this.getFh() * 60.0f,
					null, 0.0f, 0.0f,
					null,
					0.0f, 0.0f,
					false);
		}
	}

	@Override
	public void torpedoMiss() {
		if (this.getEffect() != this.getEffect_fadeout()) {
			this.setEffect(getEffect_title());
			this.getEffect().trigger_reset();
			this.getEffect_title().start(true, 100.0f, "Torpedo Misses",
					this.getWidth() / 2 - this.getFw() * this.getText().getLength("Torpedo Misses") / 2.0f,
					this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2.0f - this.getFh() * 60.0f,
					null, 0.0f, 0.0f,
					null,
					0.0f, 0.0f,
					false);
		}
	}

	@Override
	public void torpedoImpact() {
		if (this.getEffect() != this.getEffect_fadeout()) {
			this.setEffect(getEffect_title());
			this.getEffect().trigger_reset();
			this.getEffect_title().start(true, 100.0f,
					"Torpedo Impact",
					this.getWidth() / 2 - this.getFw() * this.getText().getLength("Torpedo Impact") / 2.0f,
					this.getHeight() / 2 - this.getFh() * this.getText().getHeight() / 2.0f - this.getFh() * 60.0f,
					null, 0.0f, 0.0f,
					null,
					0.0f, 0.0f,
					false);

			// Victory is tested only after an impact and only when no fade-out is active. All six
			// ships must report sunk, so sinking the carrier alone is not enough.
			if (m_zuikaku.isSunk()  && 
					m_bb1.isSunk() && m_bb2.isSunk() && 
					m_dd1.isSunk() && m_dd2.isSunk() && m_dd3.isSunk()) {
				this.loadVictory();
			}
		}
	}

	@Override
	public float findHeight(float x, float z) {
		// Returns 0 for every point, treating the whole map as flat at height 0.
		return 0.0f;
	}

	@Override
	public boolean checkCollision(float x, float y, float z) {
		// Returns true when the point lies inside any ship's box, testing the carrier, then the
		// battleships, then the destroyers, and stopping at the first hit. A sphere test of radius
		// 4 around the ship's position runs first, and the AABB test runs only for points inside
		// it. As a result, a reported collision always lies within 4 units of some ship's
		// position.
		if (WOSUtils.pointSphereIntersection(x, y, z, m_zuikaku.getX(), m_zuikaku.getY(), m_zuikaku.getZ(), 4.0f)) {
			if (m_zuikaku.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_bb1.getX(), m_bb1.getY(), m_bb1.getZ(), 4.0f)) {
			if (m_bb1.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_bb2.getX(), m_bb2.getY(), m_bb2.getZ(), 4.0f)) {
			if (m_bb2.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd1.getX(), m_dd1.getY(), m_dd1.getZ(), 4.0f)) {
			if (m_dd1.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd2.getX(), m_dd2.getY(), m_dd2.getZ(), 4.0f)) {
			if (m_dd2.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}

		if (WOSUtils.pointSphereIntersection(x, y, z, m_dd3.getX(), m_dd3.getY(), m_dd3.getZ(), 4.0f)) {
			if (m_dd3.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public float checkAirTarget(float bullet_damage) {
		// Only the first enabled fighter, in order 1 to 5, that reports hasHit against the player
		// takes bullet_damage, and its distance is returned. A result of -1 means no fighter was
		// hit. Wingmen are never tested here.
		if (m_zero1.isEnable() && m_zero1.hasHit(getPlayer())) {
			m_zero1.hit(bullet_damage, true);
			return m_zero1.getDistance();
		}
		if (m_zero2.isEnable() && m_zero2.hasHit(getPlayer())) {
			m_zero2.hit(bullet_damage, true);
			return m_zero2.getDistance();
		}
		if (m_zero3.isEnable() && m_zero3.hasHit(getPlayer())) {
			m_zero3.hit(bullet_damage, true);
			return m_zero3.getDistance();
		}
		if (m_zero4.isEnable() && m_zero4.hasHit(getPlayer())) {
			m_zero4.hit(bullet_damage, true);
			return m_zero4.getDistance();
		}
		if (m_zero5.isEnable() && m_zero5.hasHit(getPlayer())) {
			m_zero5.hit(bullet_damage, true);
			return m_zero5.getDistance();
		}
		return -1.0f;
	}

	@Override
	public boolean checkBombTarget(Bomb bomb) {
		// Returns true when the bomb's position lies inside any enabled ship's box, even if the
		// bomb is inactive; damage is applied only for active bombs. A carrier hit applies 200000
		// once, a battleship hit twice and a destroyer hit four times, so one bomb deals a
		// destroyer 800000.
		if (m_zuikaku.isEnable() && m_zuikaku.getAabb().pointIntersection(bomb.getBomb_pos())) {
			if (bomb.isActive())
				m_zuikaku.hit(200000, true);
			return true;
		}
		if (m_bb1.isEnable() && m_bb1.getAabb().pointIntersection(bomb.getBomb_pos())) {
			if (bomb.isActive()) {
				m_bb1.hit(200000, true);m_bb1.hit(200000, true);
			}
			return true;
		}
		if (m_bb2.isEnable() && m_bb2.getAabb().pointIntersection(bomb.getBomb_pos())) {
			if (bomb.isActive()) {
				m_bb2.hit(200000, true);m_bb2.hit(200000, true);
			}
			return true;
		}
		if (m_dd1.isEnable() && m_dd1.getAabb().pointIntersection(bomb.getBomb_pos())) {
			if (bomb.isActive()) {
				m_dd1.hit(200000, true);m_dd1.hit(200000, true);m_dd1.hit(200000, true);m_dd1.hit(200000, true);
			}
			return true;
		}
		if (m_dd2.isEnable() && m_dd2.getAabb().pointIntersection(bomb.getBomb_pos())) {
			if (bomb.isActive()) {
				m_dd2.hit(200000, true);m_dd2.hit(200000, true);m_dd2.hit(200000, true);m_dd2.hit(200000, true);
			}
			return true;
		}
		if (m_dd3.isEnable() && m_dd3.getAabb().pointIntersection(bomb.getBomb_pos())) {
			if (bomb.isActive()) {
				m_dd3.hit(200000, true);m_dd3.hit(200000, true);m_dd3.hit(200000, true);m_dd3.hit(200000, true);
			}
			return true;
		}

		return false;
	}

	@Override
	public void computeObjectsMovements(float elapsed) {
		// Advances thirteen vehicles: five fighters, two wingmen and six ships. The player,
		// torpedo and wave are not advanced here.
		m_zero1.computeMovement(elapsed);
		m_zero2.computeMovement(elapsed);
		m_zero3.computeMovement(elapsed);
		m_zero4.computeMovement(elapsed);
		m_zero5.computeMovement(elapsed);

		wing1.computeMovement(elapsed);
		wing2.computeMovement(elapsed);

		m_zuikaku.computeMovement(elapsed);
		m_bb1.computeMovement(elapsed);
		m_bb2.computeMovement(elapsed);
		m_dd1.computeMovement(elapsed);
		m_dd2.computeMovement(elapsed);
		m_dd3.computeMovement(elapsed);
	}

	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic camera) {
		// Aircraft visibility is computed here and ship visibility in computeSceneriesVisibilites,
		// matching the split between drawObjects and drawScenery.
		m_zero1.computeVisibility(elapsed, camera);
		m_zero2.computeVisibility(elapsed, camera);
		m_zero3.computeVisibility(elapsed, camera);
		m_zero4.computeVisibility(elapsed, camera);
		m_zero5.computeVisibility(elapsed, camera);

		wing1.computeVisibility(elapsed, camera);
		wing2.computeVisibility(elapsed, camera);
	}

	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic camera) {

		m_zuikaku.computeVisibility(elapsed, camera);
		m_bb1.computeVisibility(elapsed, camera);
		m_bb2.computeVisibility(elapsed, camera);
		m_dd1.computeVisibility(elapsed, camera);
		m_dd2.computeVisibility(elapsed, camera);
		m_dd3.computeVisibility(elapsed, camera);
	}

	@Override
	public void drawGround(GLAdapter gl_adapter) {
		// Fog is enabled only around the three ground meshes and turned off afterwards, so
		// vehicles drawn later are drawn without it.
		gl_adapter.enableFog();
		gl_adapter.draw(gw_texture, gw);
		gl_adapter.draw(g00_texture, gm);

		gl_adapter.draw(gw_texture, g00);
		gl_adapter.disableFog();
	}

	@Override
	public void drawScenery(GLAdapter gl_adapter, float elapsed, CameraBasic camera) {
		m_zuikaku.draw(gl_adapter, elapsed, camera);
		m_bb1.draw(gl_adapter, elapsed, camera);
		m_bb2.draw(gl_adapter, elapsed, camera);
		m_dd1.draw(gl_adapter, elapsed, camera);
		m_dd2.draw(gl_adapter, elapsed, camera);
		m_dd3.draw(gl_adapter, elapsed, camera);
	}

	@Override
	public void drawObjects(GLAdapter gl_adapter, float elapsed, CameraBasic camera) {

		// Depth testing is off while the translucent puffs are drawn and is restored before any
		// aircraft are drawn.
		gl_adapter.glDisableDepthTest();
		gl_adapter.glBlendFunc2();
		for (int i = 0; i < aa_nb; i++) {
			//smoke clouds
			if (m_zuikaku.isEnable() && !m_zuikaku.isSunk()) {
				gl_adapter.glPushMatrix();
				// The z position drifts by half the phase, reaching about +0.5 just before the
				// phase wraps.
				gl_adapter.glTranslatef(aa_x[i], aa_y[i], aa_z[i]+ aa_a[i] / 2.0f);
				// Multiplies in the camera's getRotationI matrix after translating, so each puff's
				// orientation comes from the camera rather than from the world axes.
				gl_adapter.glMultMatrix(camera.getRotationI());
				// Scale grows from 2 at phase 0 to 5 at phase 1 while alpha falls from 1 to 0, so
				// each puff expands as it fades.
				gl_adapter.glScalef(2.0f + aa_a[i] * 3.0f, 2.0f+aa_a[i] * 3.0f, 2.0f+aa_a[i] * 3.0f);
				gl_adapter.glColor4f(1.0f, 1.0f, 1.0f, 1.0f - aa_a[i]);
				// With five puffs and four meshes, puffs 0 and 4 both use smoke_aa1.
				switch (i % 4) {
				case 0:
					gl_adapter.draw(getFire_texture(), smoke_aa1);
					break;
				case 1:
					gl_adapter.draw(getFire_texture(), smoke_aa2);
					break;
				case 2:
					gl_adapter.draw(getFire_texture(), smoke_aa3);
					break;
				case 3:
					gl_adapter.draw(getFire_texture(), smoke_aa4);
					break;
				}
				gl_adapter.glPopMatrix();
				// Phase advances by elapsed/90 per call and wraps to 0 once above 1. With elapsed
				// 20, each step adds about 0.222, so a puff starting at 0 resets on the fifth
				// call.
				aa_a[i] += elapsed / 90.0f;
				if (aa_a[i] > 1.0f)
					aa_a[i] = 0.0f;
			}

			// Same steps for the first battleship's puffs, using the aa1_ arrays.
			if (m_bb1.isEnable() && !m_bb1.isSunk()) {
				gl_adapter.glPushMatrix();
				gl_adapter.glTranslatef(aa1_x[i], aa1_y[i], aa1_z[i]+ aa1_a[i] / 2.0f);
				gl_adapter.glMultMatrix(camera.getRotationI());
				gl_adapter.glScalef(2.0f+aa1_a[i] * 3.0f, 2.0f+aa1_a[i] * 3.0f, 2.0f+aa1_a[i] * 3.0f);
				gl_adapter.glColor4f(1.0f, 1.0f, 1.0f, 1.0f - aa1_a[i]);
				switch (i % 4) {
				case 0:
					gl_adapter.draw(getFire_texture(), smoke_aa1);
					break;
				case 1:
					gl_adapter.draw(getFire_texture(), smoke_aa2);
					break;
				case 2:
					gl_adapter.draw(getFire_texture(), smoke_aa3);
					break;
				case 3:
					gl_adapter.draw(getFire_texture(), smoke_aa4);
					break;
				}
				gl_adapter.glPopMatrix();
				aa1_a[i] += elapsed / 90.0f;
				if (aa1_a[i] > 1.0f)
					aa1_a[i] = 0.0f;
			}
			// Same steps for the second battleship's puffs, using the aa2_ arrays.
			if (m_bb2.isEnable() && !m_bb2.isSunk()) {
				gl_adapter.glPushMatrix();
				gl_adapter.glTranslatef(aa2_x[i], aa2_y[i], aa2_z[i]+ aa2_a[i] / 2.0f);
				gl_adapter.glMultMatrix(camera.getRotationI());
				gl_adapter.glScalef(2.0f+aa2_a[i] * 3.0f, 2.0f+aa2_a[i] * 3.0f, 2.0f+aa2_a[i] * 3.0f);
				gl_adapter.glColor4f(1.0f, 1.0f, 1.0f, 1.0f - aa2_a[i]);
				switch (i % 4) {
				case 0:
					gl_adapter.draw(getFire_texture(), smoke_aa1);
					break;
				case 1:
					gl_adapter.draw(getFire_texture(), smoke_aa2);
					break;
				case 2:
					gl_adapter.draw(getFire_texture(), smoke_aa3);
					break;
				case 3:
					gl_adapter.draw(getFire_texture(), smoke_aa4);
					break;
				}
				gl_adapter.glPopMatrix();
				aa2_a[i] += elapsed / 90.0f;
				if (aa2_a[i] > 1.0f)
					aa2_a[i] = 0.0f;
			}
		}

		// Resets to opaque white so the last puff's alpha does not carry over to the aircraft
		// drawn next.
		gl_adapter.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		gl_adapter.glEnableDepthTest();

		m_zero1.draw(gl_adapter, elapsed, camera);
		m_zero2.draw(gl_adapter, elapsed, camera);
		m_zero3.draw(gl_adapter, elapsed, camera);
		m_zero4.draw(gl_adapter, elapsed, camera);
		m_zero5.draw(gl_adapter, elapsed, camera);

		wing1.draw(gl_adapter, elapsed, camera);
		wing2.draw(gl_adapter, elapsed, camera);

		// AA guns for all six ships are drawn after the aircraft, including the destroyers, which
		// have no smoke puffs.
		m_zuikaku.drawAAGuns(gl_adapter, elapsed, camera);
		m_bb1.drawAAGuns(gl_adapter, elapsed, camera);
		m_bb2.drawAAGuns(gl_adapter, elapsed, camera);
		m_dd1.drawAAGuns(gl_adapter, elapsed, camera);
		m_dd2.drawAAGuns(gl_adapter, elapsed, camera);
		m_dd3.drawAAGuns(gl_adapter, elapsed, camera);
	}

	/**
	 * Returns the same Animation instance that loadScenario loaded and wired. Replacing it through
	 * the setter skips that loading and slot wiring.
	 */
	public Animation getAnim_intro2() {
		return m_anim_intro2;
	}

	public void setAnim_intro2(Animation anim_intro2) {
		this.m_anim_intro2 = anim_intro2;
	}

	public Animation getAnim_intro3() {
		return m_anim_intro3;
	}

	public void setAnim_intro3(Animation anim_intro3) {
		this.m_anim_intro3 = anim_intro3;
	}

	public void unloadTextures() { }

	/**
	 * Setters replace a ship reference that every per-frame and hit-test method here reads from
	 * then on. The target and listener wiring from loadMission1 is not reapplied to the new
	 * object.
	 */
	public Carrier getZuikaku() {
		return m_zuikaku;
	}

	public void setZuikaku(Carrier zuikaku) {
		this.m_zuikaku = zuikaku;
	}

	public BattleShip getBb1() {
		return m_bb1;
	}

	public void setBb1(BattleShip bb1) {
		this.m_bb1 = bb1;
	}

	public BattleShip getBb2() {
		return m_bb2;
	}

	public void setBb2(BattleShip bb2) {
		this.m_bb2 = bb2;
	}

	public Destroyer getDd1() {
		return m_dd1;
	}

	public void setDd1(Destroyer dd1) {
		this.m_dd1 = dd1;
	}

	public Destroyer getDd2() {
		return m_dd2;
	}

	public void setDd2(Destroyer dd2) {
		this.m_dd2 = dd2;
	}

	public Destroyer getDd3() {
		return m_dd3;
	}

	public void setDd3(Destroyer dd3) {
		this.m_dd3 = dd3;
	}

	/**
	 * Fighter setters behave the same way: a replacement is moved, drawn and hit-tested, but does
	 * not get the sl8 end listener or a scenario transform.
	 */
	public Aircraft getZero1() {
		return m_zero1;
	}

	public void setZero1(Aircraft zero1) {
		this.m_zero1 = zero1;
	}

	public Aircraft getZero2() {
		return m_zero2;
	}

	public void setZero2(Aircraft zero2) {
		this.m_zero2 = zero2;
	}

	public Aircraft getZero3() {
		return m_zero3;
	}

	public void setZero3(Aircraft zero3) {
		this.m_zero3 = zero3;
	}

	public Aircraft getZero4() {
		return m_zero4;
	}

	public void setZero4(Aircraft zero4) {
		this.m_zero4 = zero4;
	}

	public Aircraft getZero5() {
		return m_zero5;
	}

	public void setZero5(Aircraft zero5) {
		this.m_zero5 = zero5;
	}

	/**
	 * Listener getters return the instances created once in the constructor, which are the same
	 * objects registered in loadIntro and loadMission1.
	 */
	public SceneMidway1 getSl1() {
		return sl1;
	}

	public SceneMidway2 getSl2() {
		return sl2;
	}

	public SceneMidway3 getSl3() {
		return sl3;
	}

	public SceneMidway4 getSl4() {
		return sl4;
	}

	public SceneMidway5 getSl5() {
		return sl5;
	}

	public SceneMidway6 getSl6() {
		return sl6;
	}

	public SceneMidway7 getSl7() {
		return sl7;
	}

	public SceneMidway8 getSl8() {
		return sl8;
	}

}
