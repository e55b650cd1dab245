package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor1;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor2;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor3;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor4;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor5;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor6;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor7;
import com.telrafen.windsofsteeldemo.listeners.ScenePearlHarbor8;

/**
 * Pearl Harbor mission scene, flown in a Val: three intro animations, then the player bombs the
 * five Warhawks parked on Hickam field (loadMission1), then the fleet at anchor, three destroyers
 * and two battleships whose guns fire back (loadMission2), and once two P-40s have scrambled (a
 * cutscene, loadMission3) shoots them down.
 */
public class ScenePearlHarbor extends SceneMap
{
	private HeightMap heightmap;

	private Mesh val_object, warhawk_object, warhawk_burned_object, bb_object, dd_object;
	private Texture val_texture, warhawk_texture, ship_texture;

	// tile i is pearl<i%3><i/3>: column along x, row along z
	private Mesh[] g = new Mesh[9];
	private Texture[] g_texture = new Texture[9];
	private Mesh gm;
	private Texture gm_texture;

	private Vehicle warhawk1, warhawk2, warhawk3, warhawk4, warhawk5;
	private Vehicle[] warhawks;
	private BattleShip bb1, bb2;
	private Destroyer dd1, dd2, dd3;
	// the destroyers first, as ScenePearlHarbor6 targets them
	private Ship[] ships;
	private Aircraft fighter1, fighter2;

	private Animation anim_intro1;
	private Animation anim_intro2;
	private Animation anim_intro3;
	private Animation anim_warhawk;

	private ScenePearlHarbor1 sl1;
	private ScenePearlHarbor2 sl2;
	private ScenePearlHarbor3 sl3;
	private ScenePearlHarbor4 sl4;
	private ScenePearlHarbor5 sl5;
	private ScenePearlHarbor6 sl6;
	private ScenePearlHarbor7 sl7;
	private ScenePearlHarbor8 sl8;

	public ScenePearlHarbor(App app, TouchDispatcher td, Orientation orientation, SoundServer ss, int level)
	{
		// The animations and the heightmap exist before loadObjects and loadScenario load them.
		initSceneMap(app, td, orientation, ss, true, false, level, true);
		anim_intro1 = new Animation();
		anim_intro2 = new Animation();
		anim_intro3 = new Animation();
		anim_warhawk = new Animation();
		heightmap = new HeightMap();

		sl1 = new ScenePearlHarbor1(this);
		sl2 = new ScenePearlHarbor2(this);
		sl3 = new ScenePearlHarbor3(this);
		sl4 = new ScenePearlHarbor4(this);
		sl5 = new ScenePearlHarbor5(this);
		sl6 = new ScenePearlHarbor6(this);
		sl7 = new ScenePearlHarbor7(this);
		sl8 = new ScenePearlHarbor8(this);
	}

	@Override
	public void loadBgColor()
	{
		setColors(200.0f, 215.0f, 230.0f, 200.0f, 215.0f, 230.0f, 80.0f, 300.0f);
	}

	@Override
	public void loadObjects(GLAdapter ga)
	{
		val_object = ga.loadMesh("g/val.me", true);
		warhawk_object = ga.loadMesh("g/warhawk.me", true);
		warhawk_burned_object = ga.loadMesh("g/warhawk_burned.me", false);
		bb_object = ga.loadMesh("g/battleship_us.me", true);
		dd_object = ga.loadMesh("g/destroyer_us.me", true);

		for(int i = 0; i < 9; i++)
			g[i] = ga.loadMesh("g/pearl" + i % 3 + i / 3 + ".me", false);
		gm = ga.loadMesh("g/pearlm.me", false);
		heightmap.load("g/pearl_hgm", 32, 88);
	}

	@Override
	public void loadTextures(GLAdapter ga)
	{
		for(int i = 0; i < 9; i++)
			g_texture[i] = ga.loadTexture("g/pearl" + i % 3 + i / 3);
		gm_texture = ga.loadTexture("g/pearlm");
		val_texture = ga.loadTexture("g/val");
		warhawk_texture = ga.loadTexture("g/warhawk");
		ship_texture = ga.loadTexture("g/yorktown");
	}

	@Override
	public void loadSky(GLAdapter ga)
	{
		setSkylat1_texture(ga.loadTexture("g/sky2lat1"));
		setSkylat2_texture(ga.loadTexture("g/sky2lat2"));
		setSkytop_texture(ga.loadTexture("g/sky2top"));
	}

	@Override
	public void loadBoundaries(AABB aabb)
	{
		aabb.load("g/pearl_aabb");
	}

	@Override
	public void restart()
	{
		getApp().loadMission(1);
	}

	@Override
	public void loadNextMission() {}

	/**
	 * Goes straight to the first objective, past the intro animations.
	 */
	@Override
	public void skip()
	{
		loadMission1();
	}

	private Aircraft fighter()
	{
		Aircraft fighter = new Aircraft(this, warhawk_object, warhawk_texture, getBullet_object(), getImpact(), getImpact_small(), getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f);
		fighter.loadAIDefault(new AIAirSuperiority());
		fighter.target(getPlayer());
		return fighter;
	}

	private Vehicle warhawk(float[] place)
	{
		Vehicle warhawk = new Vehicle(this, warhawk_object, warhawk_burned_object, warhawk_texture, null, getFire_texture());
		warhawk.initTransf(place);
		warhawk.respawn();
		return warhawk;
	}

	private void place(Ship ship, String aabb, float[] place)
	{
		ship.loadAABB(aabb);
		ship.initTransf(place);
		ship.respawn();
	}

	/**
	 * Needs the meshes and textures of loadObjects and loadTextures. The parked Warhawks and the
	 * fleet stand from here on; the P-40s appear with their cutscene.
	 */
	@Override
	public void loadScenario()
	{
		getPlayer().init(val_object, val_texture, 0.05f, 1.2f, false);
		getPlayer().initTransf(ScenarioPearlHarbor.scn_player());

		warhawk1 = warhawk(ScenarioPearlHarbor.scn_warhawk1());
		warhawk2 = warhawk(ScenarioPearlHarbor.scn_warhawk2());
		warhawk3 = warhawk(ScenarioPearlHarbor.scn_warhawk3());
		warhawk4 = warhawk(ScenarioPearlHarbor.scn_warhawk4());
		warhawk5 = warhawk(ScenarioPearlHarbor.scn_warhawk5());
		warhawks = new Vehicle[] {warhawk1, warhawk2, warhawk3, warhawk4, warhawk5};

		bb1 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), getShell_object(), getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
		place(bb1, "g/battleship_aabb", ScenarioPearlHarbor.scn_bb1());
		bb2 = new BattleShip(this, bb_object, ship_texture, getBullets_object(), getShell_object(), getWhite_smoke(), getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
		place(bb2, "g/battleship_aabb", ScenarioPearlHarbor.scn_bb2());
		dd1 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		place(dd1, "g/destroyer_aabb", ScenarioPearlHarbor.scn_dd1());
		dd2 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		place(dd2, "g/destroyer_aabb", ScenarioPearlHarbor.scn_dd2());
		dd3 = new Destroyer(this, dd_object, ship_texture, getBullets_object(), getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		place(dd3, "g/destroyer_aabb", ScenarioPearlHarbor.scn_dd3());
		ships = new Ship[] {dd1, dd2, dd3, bb1, bb2};

		fighter1 = fighter();
		fighter2 = fighter();

		anim_intro1.load("g/pearl_anim_intro_anm");
		anim_intro1.setCamera(getCamera_animated());
		anim_intro2.load("g/pearl_anim_intro2_anm");
		anim_intro2.setCamera(getCamera_animated());
		anim_intro3.load("g/pearl_anim_intro3_anm");
		anim_intro3.setCamera(getCamera_animated());
		anim_warhawk.load("g/pearl_anim_warhawk_anm");
		anim_warhawk.setCamera(getCamera_animated());
		anim_warhawk.setRenderable(0, fighter1);
		anim_warhawk.setRenderable(1, fighter2);

		getHud().initMode(2);
		// Last: the intro starts anim_intro1, loaded above.
		loadIntro();
	}

	/**
	 * The title over the first intro animation's first key; its trigger (sl4) starts the
	 * animation, whose end listeners chain the other two (sl3, sl2), then loadMission1 (sl1).
	 */
	public void loadIntro()
	{
		setAnim(anim_intro1);
		setCamera(getCamera_animated());
		setShow_player(false);
		getHud().off();

		setEffect(getEffect_title());
		getEffect_title().start(true, 200, "PEARL HARBOR", getWidth()/2-getFw()*getText().getLength("PEARL HARBOR")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*30, "December 7th 1941", getWidth()/2-getFw()*getText().getLength("December 7th 1941")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*30, null, 0, 0, true);
		getEffect().setOnTriggerListener(sl4);
	}

	/**
	 * First objective: the Warhawks on the field. Each one's destruction goes to sl5, which
	 * targets the next and calls loadMission2 after the last. The fleet's guns fire at the player.
	 */
	public void loadMission1()
	{
		setShow_skip(false);
		setShow_player(true);
		setCamera(getCamera_player());
		getPlayer().initTransf(ScenarioPearlHarbor.scn_player());

		setEffect(getEffect_title());
		// The intro's title listener goes, and the title starts again.
		getEffect().trigger_reset();
		getEffect_title().start(true, 200, "PRIMARY OBJECTIVE", getWidth()/2-getFw()*getText().getLength("PRIMARY OBJECTIVE")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*60, "Destroy the Warhawks", getWidth()/2-getFw()*getText().getLength("Destroy the Warhawks")/2, getHeight()/2-getFh()*getText().getHeight()/2, "on Hickam Field", getWidth()/2-getFw()*getText().getLength("on Hickam Field")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*60, false);

		getHud().setModeAlt();
		getHud().target(warhawk1);
		for(Vehicle warhawk : warhawks)
			warhawk.setOnDestroyListener(sl5);
		for(Ship ship : ships)
			ship.target(getPlayer());

		getSound_server().startEngine(0.5f);
	}

	/**
	 * Second objective: the fleet. Each sinking goes to sl6, which targets the next ship afloat and
	 * calls loadMission3 once none is left.
	 */
	public void loadMission2()
	{
		setEffect(getEffect_title());
		getEffect().trigger_reset();
		getEffect_title().start(true, 200, "OBJECTIVE UPDATE", getWidth()/2-getFw()*getText().getLength("OBJECTIVE UPDATE")/2, getHeight()/2-getFh()*getText().getHeight()/2-getFh()*60, "Sink the", getWidth()/2-getFw()*getText().getLength("Sink the")/2, getHeight()/2-getFh()*getText().getHeight()/2, "Pacific Fleet", getWidth()/2-getFw()*getText().getLength("Pacific Fleet")/2, getHeight()/2-getFh()*getText().getHeight()/2+getFh()*60, false);

		for(Ship ship : ships)
			ship.setOnDestroyListener(sl6);
		// The first target by the rule used after each sinking; ships bombed before now count.
		sl6.onDestroy(null);
	}

	/**
	 * The P-40s scramble: a cutscene without the player and the HUD, whose end (sl8) hands back
	 * the controls, from the player's second start, for the last objective.
	 */
	public void loadMission3()
	{
		setAnim(anim_warhawk);
		setCamera(getCamera_animated());
		setShow_player(false);
		getHud().off();
		getPlayer().initTransf(ScenarioPearlHarbor.scn_player2());

		getAnim().start();
		getAnim().setOnEndListener(sl8);
	}

	/**
	 * The two P-40s; -1 when the guns hit neither.
	 */
	@Override
	public float checkAirTarget(float damage)
	{
		if(fighter1.isEnable() && fighter1.hasHit(getPlayer()))
		{
			fighter1.hit(damage, true);
			return fighter1.getDistance();
		}
		if(fighter2.isEnable() && fighter2.hasHit(getPlayer()))
		{
			fighter2.hit(damage, true);
			return fighter2.getDistance();
		}
		return -1.0f;
	}

	/**
	 * A bomb takes the first Warhawk within its radius, else the first ship whose box holds it:
	 * one bomb sinks a destroyer, two a battleship.
	 */
	@Override
	public boolean checkBombTarget(Bomb bm)
	{
		for(Vehicle warhawk : warhawks)
		{
			if(warhawk.isEnable() && WOSUtils.pointSphereIntersection(bm.getBomb_pos(), warhawk.getX(), warhawk.getY(), warhawk.getZ(), warhawk.getRadius()))
			{
				warhawk.hit(200000.0f, true);
				return true;
			}
		}
		for(Ship ship : ships)
		{
			if(ship.isEnable() && ship.getAabb().pointIntersection(bm.getBomb_pos()))
			{
				int hits = ship instanceof BattleShip ? 2 : 4;
				for(int i = 0; i < hits; i++)
					ship.hit(200000.0f, true);
				return true;
			}
		}
		return false;
	}

	@Override
	public float findHeight(float x, float z)
	{
		return heightmap.findHeight(x, z);
	}

	/**
	 * The ships' boxes.
	 */
	@Override
	public boolean checkCollision(float x, float y, float z)
	{
		for(Ship ship : ships)
		{
			if(ship.getAabb().pointIntersection(x, y, z))
				return true;
		}
		return false;
	}

	@Override
	public void computeObjectsMovements(float elapsed)
	{
		for(Vehicle warhawk : warhawks)
			warhawk.computeMovement(elapsed);
		for(Ship ship : ships)
			ship.computeMovement(elapsed);
		fighter1.computeMovement(elapsed);
		fighter2.computeMovement(elapsed);
	}

	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic cam)
	{
		fighter1.computeVisibility(elapsed, cam);
		fighter2.computeVisibility(elapsed, cam);
	}

	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic cam)
	{
		for(Vehicle warhawk : warhawks)
			warhawk.computeVisibility(elapsed, cam);
		for(Ship ship : ships)
			ship.computeVisibility(elapsed, cam);
	}

	@Override
	public void drawGround(GLAdapter ga)
	{
		// Fog only on the ground.
		ga.enableFog();
		ga.draw(gm_texture, gm);
		for(int i = 0; i < 9; i++)
			ga.draw(g_texture[i], g[i]);
		ga.disableFog();
	}

	@Override
	public void drawScenery(GLAdapter ga, float elapsed, CameraBasic cam)
	{
		for(Vehicle warhawk : warhawks)
			warhawk.draw(ga, elapsed, cam);
		for(Ship ship : ships)
			ship.draw(ga, elapsed, cam);
	}

	@Override
	public void drawObjects(GLAdapter ga, float elapsed, CameraBasic cam)
	{
		fighter1.draw(ga, elapsed, cam);
		fighter2.draw(ga, elapsed, cam);
		for(Ship ship : ships)
			ship.drawAAGuns(ga, elapsed, cam);
	}

	public Animation getAnim_intro2()
	{
		return anim_intro2;
	}

	public Animation getAnim_intro3()
	{
		return anim_intro3;
	}

	public Vehicle getWarhawk1()
	{
		return warhawk1;
	}

	public Vehicle getWarhawk2()
	{
		return warhawk2;
	}

	public Vehicle getWarhawk3()
	{
		return warhawk3;
	}

	public Vehicle getWarhawk4()
	{
		return warhawk4;
	}

	public Vehicle getWarhawk5()
	{
		return warhawk5;
	}

	public BattleShip getBb1()
	{
		return bb1;
	}

	public BattleShip getBb2()
	{
		return bb2;
	}

	public Destroyer getDd1()
	{
		return dd1;
	}

	public Destroyer getDd2()
	{
		return dd2;
	}

	public Destroyer getDd3()
	{
		return dd3;
	}

	public Aircraft getFighter1()
	{
		return fighter1;
	}

	public Aircraft getFighter2()
	{
		return fighter2;
	}

	public ScenePearlHarbor1 getSl1()
	{
		return sl1;
	}

	public ScenePearlHarbor2 getSl2()
	{
		return sl2;
	}

	public ScenePearlHarbor3 getSl3()
	{
		return sl3;
	}

	public ScenePearlHarbor7 getSl7()
	{
		return sl7;
	}
}
