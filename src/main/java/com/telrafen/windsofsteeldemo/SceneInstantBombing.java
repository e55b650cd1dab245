/*
 * Sets up and runs a bombing scenario on a tiled island terrain. The constructor builds the base
 * scene, the height map and four listener objects. loadObjects, loadTextures and loadSky fill the
 * mesh and texture fields. loadScenario then builds every unit from those fields and from
 * ScenarioBombing positions, and calls loadMission1, which places the fighters and attaches the
 * listeners. After that, the per-frame hooks move, cull and draw the units and test hits against
 * them. computeHud always targets the first live unit in a fixed order and calls loadVictory once
 * none is left.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantBombing1;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantBombing2;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantBombing3;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantBombing4;

/**
 * Bombing on Tarawa.
 */
public class SceneInstantBombing extends SceneInstantAction { 
	/**
	 * Each tile texture pairs with the mesh of the same name in drawGround, so a tile added here
	 * needs a matching mesh field and draw call.
	 */
	private Texture g00_texture, g10_texture,g20_texture,g01_texture,g11_texture,g21_texture,g02_texture,g12_texture,g22_texture,gw_texture,gm_texture;
	private Texture ship_texture;
	/**
	 * Loaded according to the aircraft id and shared by all three enemy fighters.
	 */
	private Mesh fighter_object;
	private Texture fighter_texture;
	private Texture scenery_texture;
	
	/**
	 * Nine grid tiles named by column and row, plus gw and gm, which drawGround draws before the
	 * grid.
	 */
	private Mesh g00,g10,g20,g01,g11,g21,g02,g12,g22,gw,gm;
	private Mesh barge_object, coastal_object, dd_object, bb_object;
	private Mesh tank_object,tank_burned_object;
	private Mesh cannon_object,cannon_burned_object;
	
	/**
	 * The enemy fighters. They are created once in loadScenario and are repositioned and respawned
	 * on every loadMission1 call.
	 */
	private Aircraft m_fighter1;
	private Aircraft m_fighter2;
	private Aircraft m_fighter3;
	
	/**
	 * Created in the constructor and filled in loadObjects. findHeight reads it, so height queries
	 * before loadObjects see an unloaded map.
	 */
	private HeightMap heightmap;
	
	private Scenery coastal;
	private BattleShip bb1;
	private Destroyer dd1;
	private Destroyer dd2;
	private SimpleShipBarge barge1;
	private SimpleShipBarge barge2;
	private SimpleShipBarge barge3;
	private Vehicle tank1;
	private Vehicle tank2;
	private Vehicle tank3;
	private VehicleAA cannon1;
	private VehicleAA cannon2;
	private VehicleAA cannon3;
	/**
	 * etank1 to etank3 use the tank mesh but are VehicleAA units armed with bullets. tank1 to
	 * tank3 are plain Vehicle units.
	 */
	private VehicleAA etank1;
	private VehicleAA etank2;
	private VehicleAA etank3;
	
	/**
	 * sl1 to sl3 serve as one end listener per fighter. sl4 is a single destroy listener shared by
	 * every ground and sea target.
	 */
	private SceneInstantBombing1 sl1;
	private SceneInstantBombing2 sl2;
	private SceneInstantBombing3 sl3;
	private SceneInstantBombing4 sl4;
	
	public SceneInstantBombing(App app, TouchDispatcher touches,Orientation device, SoundServer sound_server, int aircraft, int level, boolean landscape) {
		initSceneInstantAction(app, touches,device,sound_server,aircraft,level,landscape);
		heightmap = new HeightMap();
		
		// The listeners are built once here, so each later loadMission1 call attaches these same
		// instances again rather than new ones.
		sl1 = new SceneInstantBombing1(this);
		sl2 = new SceneInstantBombing2(this);
		sl3 = new SceneInstantBombing3(this);
		sl4 = new SceneInstantBombing4(this);
	}

	@Override
	public void loadBgColor() {
		setColors(95,125,163,95,125,163,200,250);
	}
	
	@Override
	public void loadObjects(GLAdapter gl) {
		loadPlayerObject(gl);
		
		barge_object = gl.loadMesh("g/barge.me",true);
		tank_object = gl.loadMesh("g/tank.me",true);
		tank_burned_object = gl.loadMesh("g/tank_burned.me",false);
		cannon_object = gl.loadMesh("g/cannon.me",true);
		cannon_burned_object = gl.loadMesh("g/cannon_burned.me",false);
		coastal_object = gl.loadMesh("g/coastal.me",true);
		
		// An aircraft id below 6 selects the wildcat, the US destroyer and the US battleship; 6 or
		// above selects the zero, the Japanese destroyer and hiei. For example, id 5 gives the
		// wildcat and id 6 gives the zero. loadTextures and loadScenario repeat this split, so all
		// three tests must stay in step.
		if (getM_aircraft_id()<6) {
			fighter_object = gl.loadMesh("g/wildcat.me",true);
			dd_object = gl.loadMesh("g/destroyer_us.me",true);
			bb_object = gl.loadMesh("g/battleship_us.me",true);
		}
		else {
			fighter_object = gl.loadMesh("g/zero.me",true);
			dd_object = gl.loadMesh("g/destroyer_jap.me",true);
			bb_object = gl.loadMesh("g/hiei.me",true);
		}
		
		g00 = gl.loadMesh("g/tarawa00.me",false);
		g10 = gl.loadMesh("g/tarawa10.me",false);
		g20 = gl.loadMesh("g/tarawa20.me",false);
		g01 = gl.loadMesh("g/tarawa01.me",false);
		g11 = gl.loadMesh("g/tarawa11.me",false);
		g21 = gl.loadMesh("g/tarawa21.me",false);
		g02 = gl.loadMesh("g/tarawa02.me",false);
		g12 = gl.loadMesh("g/tarawa12.me",false);
		g22 = gl.loadMesh("g/tarawa22.me",false);
		gw = gl.loadMesh("g/tarawaw.me",false);
		gm = gl.loadMesh("g/tarawam.me",false);
		
		// The map file and its two numeric arguments are passed as given. findHeight depends on
		// this call having run.
		heightmap.load("g/tarawa_hgm",32,88);
	}

	@Override
	public void loadTextures(GLAdapter gl) {
		loadPlayerTexture(gl);
		
		g00_texture = gl.loadTexture("g/tarawa00");
		g10_texture = gl.loadTexture("g/tarawa10");
		g20_texture = gl.loadTexture("g/tarawa20");
		g01_texture = gl.loadTexture("g/tarawa01");
		g11_texture = gl.loadTexture("g/tarawa11");
		g21_texture = gl.loadTexture("g/tarawa21");
		g02_texture = gl.loadTexture("g/tarawa02");
		g12_texture = gl.loadTexture("g/tarawa12");
		g22_texture = gl.loadTexture("g/tarawa22");
		gw_texture = gl.loadTexture("g/tarawaw");
		gm_texture = gl.loadTexture("g/tarawam");
		
		// A single scenery texture skins the coastal piece, the tanks and the cannons. A single
		// ship texture skins every ship on either side.
		scenery_texture = gl.loadTexture("g/corregidor_scenery");
		ship_texture = gl.loadTexture("g/yorktown");
		
		if (getM_aircraft_id()<6) {
			fighter_texture = gl.loadTexture("g/wildcat");
		}
		else {
			fighter_texture = gl.loadTexture("g/zero");
		}
	}

	@Override
	public void loadSky(GLAdapter gl) {
		setSkylat1_texture(gl.loadTexture("g/sky2lat1"));
		setSkylat2_texture(gl.loadTexture("g/sky2lat2"));
		setSkytop_texture(gl.loadTexture("g/sky2top"));
	}

	@Override
	public void restart() {
		// Restart goes back through the app with the current aircraft id rather than resetting
		// units in place.
		getApp().loadInstants(getM_aircraft_id(),3);
	}

	@Override
	public void skip() {
		// Skip replays the intro: it re-places the fighters, reattaches listeners and refreshes
		// the HUD, but does not respawn the ground or sea units.
		loadMission1();
	}

	@Override
	public void loadNextMission() {
	}
	
	@Override
	public void loadBoundaries(AABB aabb) {
		aabb.load("g/tarawa_aabb");
	}
	
	@Override
	public void loadScenario() {
		// The player must exist before its transform is set from the scenario data.
		initPlayer();
		getPlayer().initTransf(ScenarioBombing.scn_player());
		
		// The three fighters are identical here. Their positions, AI and targets are only set
		// later in loadMission1.
		m_fighter1 = new Aircraft(this,fighter_object,fighter_texture,getBullet_object(),getImpact(),getImpact_small(),getSmoke(),getSmoke_small(),getFire_texture(),0.05f,1.5f);
		m_fighter2 = new Aircraft(this,fighter_object,fighter_texture,getBullet_object(),getImpact(),getImpact_small(),getSmoke(),getSmoke_small(),getFire_texture(),0.05f,1.5f);
		m_fighter3 = new Aircraft(this,fighter_object,fighter_texture,getBullet_object(),getImpact(),getImpact_small(),getSmoke(),getSmoke_small(),getFire_texture(),0.05f,1.5f);
		
		bb1 = new BattleShip(this,bb_object,ship_texture,getBullets_object(),getShell_object(),getWhite_smoke(),getSmoke_small(),getFire_texture(),4.0f,0.05f);
		// The hit box follows the same aircraft-id split as the battleship mesh, so collision
		// matches the model that was loaded.
		if (getM_aircraft_id()<6) {
			bb1.loadAABB("g/battleship_aabb");
		}
		else {
			bb1.loadAABB("g/hiei_aabb");
		}
		// Each ship gets its transform before respawn, then targets the player.
		bb1.initTransf(ScenarioBombing.scn_bb1());
		bb1.respawn();
		bb1.target(getPlayer());
		
		dd1 = new Destroyer(this,dd_object,ship_texture,getBullets_object(),getSmoke_small(),getFire_texture(),2.0f,0.05f);
		dd1.loadAABB("g/destroyer_aabb");
		dd1.initTransf(ScenarioBombing.scn_dd1());
		dd1.respawn();
		dd1.target(getPlayer());
		
		dd2 = new Destroyer(this,dd_object,ship_texture,getBullets_object(),getSmoke_small(),getFire_texture(),2.0f,0.05f);
		dd2.loadAABB("g/destroyer_aabb");
		dd2.initTransf(ScenarioBombing.scn_dd2());
		dd2.respawn();
		dd2.target(getPlayer());
		
		barge1 = new SimpleShipBarge(this,barge_object,ship_texture,1.0f);
		barge1.initTransf(ScenarioBombing.scn_barge1());
		barge1.respawn();
		
		barge2 = new SimpleShipBarge(this,barge_object,ship_texture,1.0f);
		barge2.initTransf(ScenarioBombing.scn_barge2());
		barge2.respawn();
		
		barge3 = new SimpleShipBarge(this,barge_object,ship_texture,1.0f);
		barge3.initTransf(ScenarioBombing.scn_barge3());
		barge3.respawn();
		
		tank1 = new Vehicle(this,tank_object,tank_burned_object,scenery_texture,getShell_object(),getFire_texture());
		tank2 = new Vehicle(this,tank_object,tank_burned_object,scenery_texture,getShell_object(),getFire_texture());
		tank3 = new Vehicle(this,tank_object,tank_burned_object,scenery_texture,getShell_object(),getFire_texture());
		
		// These AA tanks reuse the tank meshes but fire bullets.
		etank1 = new VehicleAA(this,tank_object,tank_burned_object,scenery_texture,getBullets_object(),getFire_texture());
		etank2 = new VehicleAA(this,tank_object,tank_burned_object,scenery_texture,getBullets_object(),getFire_texture());
		etank3 = new VehicleAA(this,tank_object,tank_burned_object,scenery_texture,getBullets_object(),getFire_texture());
		
		cannon1 = new VehicleAA(this,cannon_object,cannon_burned_object,scenery_texture,getBullets_object(),getFire_texture());
		cannon2 = new VehicleAA(this,cannon_object,cannon_burned_object,scenery_texture,getBullets_object(),getFire_texture());
		cannon3 = new VehicleAA(this,cannon_object,cannon_burned_object,scenery_texture,getBullets_object(),getFire_texture());
		
		// Cannons and AA tanks follow the order: transform, then target the player, then respawn.
		cannon1.initTransf(ScenarioBombing.scn_cannon1());
		cannon2.initTransf(ScenarioBombing.scn_cannon2());
		cannon3.initTransf(ScenarioBombing.scn_cannon3());
		
		cannon1.target(getPlayer());
		cannon2.target(getPlayer());
		cannon3.target(getPlayer());
		
		cannon1.respawn();
		cannon2.respawn();
		cannon3.respawn();
		
		etank1.initTransf(ScenarioBombing.scn_etank1());
		etank2.initTransf(ScenarioBombing.scn_etank2());
		etank3.initTransf(ScenarioBombing.scn_etank3());
		
		etank1.target(getPlayer());
		etank2.target(getPlayer());
		etank3.target(getPlayer());
		
		etank1.respawn();
		etank2.respawn();
		etank3.respawn();
		
		coastal = new Scenery(coastal_object,scenery_texture,1.0f);
		// The method name initTranf is used as the Scenery class spells it.
		coastal.initTranf(ScenarioBombing.scn_coastal1());
		coastal.respawn();
		
		// The HUD mode is set here before loadMission1 switches it with setModeAlt and picks the
		// first target.
		getHud().initMode(2);
		loadMission1();
	}
	
	/**
	 * Walks a fixed order: battleship, destroyers, cannons, AA tanks, then barges. It targets the
	 * first unit that is enabled and, except for barges, not burning; a burning unit is skipped.
	 * For example, if bb1 and dd1 are burning and dd2 is enabled, the HUD targets dd2. tank1 to
	 * tank3 are not in the list. When no listed unit qualifies, the target is cleared and
	 * loadVictory runs.
	 */
	public void computeHud() {
		if (bb1.isEnable() && !bb1.isBurning()) {
			getHud().target(bb1);
		}
		else if (dd1.isEnable() && !dd1.isBurning()) {
			getHud().target(dd1);
		}
		else if (dd2.isEnable() && !dd2.isBurning()) {
			getHud().target(dd2);
		}
		else if (cannon1.isEnable() && !cannon1.isBurning()) {
			getHud().target(cannon1);
		}
		else if (cannon2.isEnable() && !cannon2.isBurning()) {
			getHud().target(cannon2);
		}
		else if (cannon3.isEnable() && !cannon3.isBurning()) {
			getHud().target(cannon3);
		}
		else if (etank1.isEnable() && !etank1.isBurning()) {
			getHud().target(etank1);
		}
		else if (etank2.isEnable() && !etank2.isBurning()) {
			getHud().target(etank2);
		}
		else if (etank3.isEnable() && !etank3.isBurning()) {
			getHud().target(etank3);
		}
		else if (barge1.isEnable()) {
			getHud().target(barge1);
		}
		else if (barge2.isEnable()) {
			getHud().target(barge2);
		}
		else if (barge3.isEnable()) {
			getHud().target(barge3);
		}
		else {
			getHud().target(null);
			loadVictory();
		}
	}
	
	public void loadMission1() {
		setShow_skip(false);
		setShow_player(true);
		setCamera(getCamera_player());
		setEffect(getEffect_title());
		getEffect().trigger_reset();
		// Each of the three lines is centred horizontally as width/2 − fw·length/2. For example,
		// with width 800, fw 2 and a length of 100, x is 300. Vertically, the lines sit at offsets
		// of −60·fh, 0 and +60·fh from the centred baseline.
		getEffect_title().start(true, 200, "BOMBING RUN",getWidth()/2 - getFw()*getText().getLength("BOMBING RUN")/2.0f,getHeight()/2 - getFh()*getText().getHeight()/2.0f - 60.0f*getFh(),
				"Bomb the designated",getWidth()/2 - getFw()*getText().getLength("Bomb the designated")/2.0f,getHeight()/2 - getFh()*getText().getHeight()/2.0f,
				"targets",getWidth()/2 - getFw()*getText().getLength("targets")/2.0f,getHeight()/2 - getFh()*getText().getHeight()/2.0f + 60.0f*getFh(),
				false);
		
		// Each fighter gets its transform, a fresh AIAirSuperiority instance and the player as
		// target before respawn, so repeating the mission resets its AI.
		m_fighter1.initTransf(ScenarioBombing.scn_fighter1());
		m_fighter1.loadAIDefault(new AIAirSuperiority());
		m_fighter1.target(getPlayer());
		m_fighter1.respawn();
		m_fighter2.initTransf(ScenarioBombing.scn_fighter2());
		m_fighter2.loadAIDefault(new AIAirSuperiority());
		m_fighter2.target(getPlayer());
		m_fighter2.respawn();
		m_fighter3.initTransf(ScenarioBombing.scn_fighter3());
		m_fighter3.loadAIDefault(new AIAirSuperiority());
		m_fighter3.target(getPlayer());
		m_fighter3.respawn();
		// Each fighter has its own end listener.
		m_fighter1.setOnEndListener(sl1);
		m_fighter2.setOnEndListener(sl2);
		m_fighter3.setOnEndListener(sl3);
		
		getHud().setModeAlt();
		// Every target shares sl4, including tank1 to tank3, which computeHud ignores.
		tank1.setOnDestroyListener(sl4);
		tank2.setOnDestroyListener(sl4);
		tank3.setOnDestroyListener(sl4);
		etank1.setOnDestroyListener(sl4);
		etank2.setOnDestroyListener(sl4);
		etank3.setOnDestroyListener(sl4);
		cannon1.setOnDestroyListener(sl4);
		cannon2.setOnDestroyListener(sl4);
		cannon3.setOnDestroyListener(sl4);
		barge1.setOnDestroyListener(sl4);
		barge2.setOnDestroyListener(sl4);
		barge3.setOnDestroyListener(sl4);
		bb1.setOnDestroyListener(sl4);
		dd1.setOnDestroyListener(sl4);
		dd2.setOnDestroyListener(sl4);
		// Runs after the listeners are set so the HUD starts on the first live target.
		computeHud();
		
		getSound_server().startEngine(0.5f);
	}
	
	@Override
	public boolean checkCollision(float x, float y, float z) {
		// A two-stage test for the three ships only. A cheap check first requires the point to lie
		// within 4 units of the ship centre, and only then is the ship's box tested. A point
		// inside the box but more than 4 units from the centre returns false. No enabled check is
		// made here.
		if (WOSUtils.pointSphereIntersection(x,y,z, bb1.getX(),bb1.getY(),bb1.getZ(), 4.0f)) {
			if (bb1.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}
		if (WOSUtils.pointSphereIntersection(x,y,z, dd1.getX(),dd1.getY(),dd1.getZ(), 4.0f)) {
			if (dd1.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}
		if (WOSUtils.pointSphereIntersection(x,y,z, dd2.getX(),dd2.getY(),dd2.getZ(), 4.0f)) {
			if (dd2.getAabb().pointIntersection(x, y, z)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public float checkAirTarget(float damage) {
		// Fighters are tested in order, and only the first one hit by the player takes damage. The
		// method returns that fighter's distance, or −1 when no enabled fighter is hit.
		if (m_fighter1.isEnable() && m_fighter1.hasHit(getPlayer())) {
			m_fighter1.hit(damage, true);
			return m_fighter1.getDistance();
		}
		if (m_fighter2.isEnable() && m_fighter2.hasHit(getPlayer())) {
			m_fighter2.hit(damage, true);
			return m_fighter2.getDistance();
		}
		if (m_fighter3.isEnable() && m_fighter3.hasHit(getPlayer())) {
			m_fighter3.hit(damage, true);
			return m_fighter3.getDistance();
		}
		return -1.0f;
	}
	
	@Override
	public boolean checkBombTarget(Bomb bomb) {
		// Targets are tested in the order cannons, AA tanks, barges, ships, and the first match
		// ends the search, so one bomb damages at most one unit. Ground units and barges use a
		// sphere of each unit's own radius. The 200000 damage is applied on any hit here, whether
		// or not the bomb is active.
		if (cannon1.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), cannon1.getX(), cannon1.getY(), cannon1.getZ(), cannon1.getRadius()))) {
			cannon1.hit(200000.0f, true);
			return true;
		}
		if (cannon2.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), cannon2.getX(), cannon2.getY(), cannon2.getZ(), cannon2.getRadius()))) {
			cannon2.hit(200000.0f, true);
			return true;
		}
		if (cannon3.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), cannon3.getX(), cannon3.getY(), cannon3.getZ(), cannon3.getRadius()))) {
			cannon3.hit(200000.0f, true);
			return true;
		}
		if (etank1.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), etank1.getX(), etank1.getY(), etank1.getZ(), etank1.getRadius()))) {
			etank1.hit(200000.0f, true);
			return true;
		}
		if (etank2.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), etank2.getX(), etank2.getY(), etank2.getZ(), etank2.getRadius()))) {
			etank2.hit(200000.0f, true);
			return true;
		}
		if (etank3.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), etank3.getX(), etank3.getY(), etank3.getZ(), etank3.getRadius()))) {
			etank3.hit(200000.0f, true);
			return true;
		}
		if (barge1.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), barge1.getX(), barge1.getY(), barge1.getZ(), barge1.getRadius()))) {
			barge1.hit(200000.0f, true);
			return true;
		}
		if (barge2.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), barge2.getX(), barge2.getY(), barge2.getZ(), barge2.getRadius()))) {
			barge2.hit(200000.0f, true);
			return true;
		}
		if (barge3.isEnable() && (WOSUtils.pointSphereIntersection(bomb.getBomb_pos(), barge3.getX(), barge3.getY(), barge3.getZ(), barge3.getRadius()))) {
			barge3.hit(200000.0f, true);
			return true;
		}
		// Ships use their box instead of a sphere. A box hit returns true even for an inactive
		// bomb, but damage is dealt only when the bomb is active.
		if (bb1.isEnable() && (bb1.getAabb().pointIntersection(bomb.getBomb_pos()))) {
			if (bomb.isActive()) {
				bb1.hit(200000.0f, true);
			}
			return true;
		}
		if (dd1.isEnable() && (dd1.getAabb().pointIntersection(bomb.getBomb_pos()))) {
			if (bomb.isActive()) {
				dd1.hit(200000.0f, true);
			}
			return true;
		}
		if (dd2.isEnable() && (dd2.getAabb().pointIntersection(bomb.getBomb_pos()))) {
			if (bomb.isActive()) {
				dd2.hit(200000.0f, true);
			}
			return true;
		}
		return false;
	}

	@Override
	public float findHeight(float x, float z) {
		// Ground height comes from the height map loaded in loadObjects.
		return heightmap.findHeight(x, z);
	}

	@Override
	public void computeObjectsMovements(float elapsed) {
		// Every unit is advanced each frame, including the coastal piece and disabled units; each
		// unit's own method decides what to do with its state.
		m_fighter1.computeMovement(elapsed);
		m_fighter2.computeMovement(elapsed);
		m_fighter3.computeMovement(elapsed);
		bb1.computeMovement(elapsed);
		dd1.computeMovement(elapsed);
		dd2.computeMovement(elapsed);
		barge1.computeMovement(elapsed);
		barge2.computeMovement(elapsed);
		barge3.computeMovement(elapsed);
		tank1.computeMovement(elapsed);
		tank2.computeMovement(elapsed);
		tank3.computeMovement(elapsed);
		etank1.computeMovement(elapsed);
		etank2.computeMovement(elapsed);
		etank3.computeMovement(elapsed);
		cannon1.computeMovement(elapsed);
		cannon2.computeMovement(elapsed);
		cannon3.computeMovement(elapsed);
		coastal.computeMovement(elapsed);
	}
	
	@Override
	public void computeObjectsVisibilities(float elapsed, CameraBasic camera) {
		// The ships are culled in computeSceneriesVisibilites instead of here, while the coastal
		// piece is culled here even though drawScenery draws it.
		m_fighter1.computeVisibility(elapsed,camera);
		m_fighter2.computeVisibility(elapsed,camera);
		m_fighter3.computeVisibility(elapsed,camera);
		barge1.computeVisibility(elapsed,camera);
		barge2.computeVisibility(elapsed,camera);
		barge3.computeVisibility(elapsed,camera);
		tank1.computeVisibility(elapsed,camera);
		tank2.computeVisibility(elapsed,camera);
		tank3.computeVisibility(elapsed,camera);
		etank1.computeVisibility(elapsed,camera);
		etank2.computeVisibility(elapsed,camera);
		etank3.computeVisibility(elapsed,camera);
		cannon1.computeVisibility(elapsed,camera);
		cannon2.computeVisibility(elapsed,camera);
		cannon3.computeVisibility(elapsed,camera);
		coastal.computeVisibility(elapsed,camera);
	}
	
	@Override
	public void computeSceneriesVisibilites(float elapsed, CameraBasic camera) {
		bb1.computeVisibility(elapsed,camera);
		dd1.computeVisibility(elapsed,camera);
		dd2.computeVisibility(elapsed,camera);
	}
	
	@Override
	public void drawGround(GLAdapter gl) {
		// Fog is enabled only around the ground draws. gw and gm are drawn before the nine grid
		// tiles.
		gl.enableFog();
		gl.draw(gw_texture, gw);
		gl.draw(gm_texture, gm);
		gl.draw(g00_texture, g00);
		gl.draw(g10_texture, g10);
		gl.draw(g20_texture, g20);
		gl.draw(g01_texture, g01);
		gl.draw(g11_texture, g11);
		gl.draw(g21_texture, g21);
		gl.draw(g02_texture, g02);
		gl.draw(g12_texture, g12);
		gl.draw(g22_texture, g22);
		gl.disableFog();
	}
	
	@Override
	public void drawScenery(GLAdapter gl, float elapsed, CameraBasic camera) {
		// The scenery pass draws the coastal piece and the three ships, which
		// computeSceneriesVisibilites culls.
		coastal.draw(gl, elapsed, camera);
		bb1.draw(gl,elapsed,camera);
		dd1.draw(gl,elapsed,camera);
		dd2.draw(gl,elapsed,camera);
	}
	
	@Override
	public void drawObjects(GLAdapter gl, float elapsed, CameraBasic camera) {
		m_fighter1.draw(gl,elapsed,camera);
		m_fighter2.draw(gl,elapsed,camera);
		m_fighter3.draw(gl,elapsed,camera);
		barge1.draw(gl,elapsed,camera);
		barge2.draw(gl,elapsed,camera);
		barge3.draw(gl,elapsed,camera);
		tank1.draw(gl,elapsed,camera);
		tank2.draw(gl,elapsed,camera);
		tank3.draw(gl,elapsed,camera);
		etank1.draw(gl,elapsed,camera);
		etank2.draw(gl,elapsed,camera);
		etank3.draw(gl,elapsed,camera);
		cannon1.draw(gl,elapsed,camera);
		cannon2.draw(gl,elapsed,camera);
		cannon3.draw(gl,elapsed,camera);
		
		// AA gun effects are drawn after every unit body. tank1 to tank3 are plain Vehicle units
		// and have no such call.
		cannon1.drawAAGuns(gl,elapsed,camera);
		cannon2.drawAAGuns(gl,elapsed,camera);
		cannon3.drawAAGuns(gl,elapsed,camera);
		etank1.drawAAGuns(gl,elapsed,camera);
		etank2.drawAAGuns(gl,elapsed,camera);
		etank3.drawAAGuns(gl,elapsed,camera);
		bb1.drawAAGuns(gl,elapsed,camera);
		dd1.drawAAGuns(gl,elapsed,camera);
		dd2.drawAAGuns(gl,elapsed,camera);
	}
	
	public void unloadTextures() {
		
	}

	/**
	 * The scene's own methods read the fighter fields directly, so a fighter replaced through
	 * these accessors is used from the next call onward.
	 */
	public Aircraft getFighter1() {
		return m_fighter1;
	}

	public void setFighter1(Aircraft fighter1) {
		this.m_fighter1 = fighter1;
	}

	public Aircraft getFighter2() {
		return m_fighter2;
	}

	public void setFighter2(Aircraft fighter2) {
		this.m_fighter2 = fighter2;
	}

	public Aircraft getFighter3() {
		return m_fighter3;
	}

	public void setFighter3(Aircraft fighter3) {
		this.m_fighter3 = fighter3;
	}
}
