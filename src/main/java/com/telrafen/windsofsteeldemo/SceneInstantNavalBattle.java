/*
 * Runs an instant-action naval battle scene with two three-ship fleets, three fighters and three
 * bombers over a water and coral ground. The aircraft id decides which fleet the player defends.
 * Below 6, bb1, dd1 and dd2 are protected while the _2 ships and the enemy aircraft attack.
 * Otherwise the roles swap and a second set of aircraft meshes and textures is used. loadScenario
 * needs loadObjects and loadTextures to have run first, since the ship and aircraft constructors
 * take the meshes and textures they fill in. computeHud decides victory, defeat and the HUD
 * target, and the per-frame overrides step, cull and draw all twelve units in a fixed order.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantNavalBattle1;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantNavalBattle2;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantNavalBattle3;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantNavalBattle4;
import com.telrafen.windsofsteeldemo.listeners.SceneInstantNavalBattle5;

public class SceneInstantNavalBattle extends SceneInstantAction {
	
	/**
	 * Battleship of the fleet the player protects when the aircraft id is below 6 and attacks
	 * otherwise; dd1 and dd2 complete that fleet.
	 */
	private BattleShip bb1;
	
	private Destroyer dd1;
	private Destroyer dd2;
	
	/**
	 * Battleship of the opposing fleet when the aircraft id is below 6, together with dd1_2 and
	 * dd2_2; with higher ids this becomes the protected fleet.
	 */
	private BattleShip bb1_2;
	
	private Destroyer dd1_2;
	private Destroyer dd2_2;

	/**
	 * Fighters fly air-superiority AI against the player, and each one has its own end listener.
	 */
	private Aircraft m_fighter1;
    private Aircraft m_fighter2;
    private Aircraft m_fighter3;
    
    /**
     * Bombers fly dive-bomb AI against the protected fleet, and the HUD targets them before any
     * ship.
     */
    private Aircraft bomber1;
    private Aircraft bomber2;
    private Aircraft bomber3;
	
	/**
	 * Ground pieces: gw and gm are drawn with gw_texture and g00 with g00_texture.
	 */
	private Mesh g00;
	private Mesh gm;
	private Mesh gw;
	
	private Mesh bb_us;
	private Mesh bb_jap;
	
	private Mesh dd_us;
	private Mesh dd_jap;
	
	private Texture g00_texture;
	private Texture gw_texture;
	
	/**
	 * One texture is shared by all six ships, whichever hull mesh they use.
	 */
	private Texture ship_texture;
	
	private Mesh fighter_object;
	private Texture fighter_texture;
	
	private Mesh bomber_object;
	private Texture bomber_texture;
	
	/**
	 * sl1 hears the destruction of every ship and aircraft, sl2 to sl4 hear the end of fighters 1
	 * to 3, and sl5 hears the end of the title effect.
	 */
	private SceneInstantNavalBattle1 sl1;
	private SceneInstantNavalBattle2 sl2;
	private SceneInstantNavalBattle3 sl3;
	private SceneInstantNavalBattle4 sl4;
	private SceneInstantNavalBattle5 sl5;

	/**
	 * The five listeners are created once and reattached on each loadScenario or loadMission1
	 * call, so the same instances serve every replay of the title.
	 */
	public SceneInstantNavalBattle(App app, TouchDispatcher td, Orientation o, SoundServer ss, int aircraft, int level, boolean landscape) {
		super();
		initSceneInstantAction(app, td, o, ss, aircraft, level, landscape);
		sl1 = new SceneInstantNavalBattle1(this);
		sl2 = new SceneInstantNavalBattle2(this);
		sl3 = new SceneInstantNavalBattle3(this);
		sl4 = new SceneInstantNavalBattle4(this);
		sl5 = new SceneInstantNavalBattle5(this);
	}

	@Override
	public void skip() {
		// Skipping replays the title and briefing sequence rather than advancing, and
		// loadNextMission does nothing in this scene.
		loadMission1();
	}
	
	@Override
	public void restart() {
		// Rebuilds through the app rather than resetting units in place, passing the current
		// aircraft id, which decides the sides and the aircraft models.
		getApp().loadInstants(getM_aircraft_id(), 1);
	}

	@Override
	public void loadNextMission() {
		
	}

	@Override
	public void loadBgColor() {
		setColors(200.0f, 186.0f, 161.0f, 200.0f, 186.0f, 161.0f, 150, 250);
	}

	@Override
	public float findHeight(float x, float z) {
		// The sea is flat: every x, z pair reports height 0.
		return 0;
	}

    @Override
    public void drawScenery(GLAdapter glAdapter, float time_step, CameraBasic in_camera) {
        
    }    

	@Override
	public void computeSceneriesVisibilites(float time_step, CameraBasic in_camera) {
	}
	
	@Override
	public void loadObjects(GLAdapter glAdapter) {
		loadPlayerObject(glAdapter);

		g00 = glAdapter.loadMesh("g/coral00.me", false);
		gm = glAdapter.loadMesh("g/coralm.me", false);
		gw = glAdapter.loadMesh("g/coralw.me", false);
		
		bb_us = glAdapter.loadMesh("g/battleship_us.me", true);
		bb_jap = glAdapter.loadMesh("g/hiei.me", true);
		
		dd_us = glAdapter.loadMesh("g/destroyer_us.me", true);
		dd_jap = glAdapter.loadMesh("g/destroyer_jap.me", true);
		
		// Ids below 6 load the first pair of aircraft models and other ids the second pair;
		// loadTextures uses the same test, so meshes and textures stay matched.
		if(getM_aircraft_id() < 6) {
			fighter_object = glAdapter.loadMesh("g/wildcat.me" , true);
			bomber_object = glAdapter.loadMesh("g/dauntless.me", true);
		} else {
			fighter_object = glAdapter.loadMesh("g/zero.me", true);
			bomber_object = glAdapter.loadMesh("g/kate.me", true);
		}
	}

	@Override
	public void loadTextures(GLAdapter glAdapter) {
		loadPlayerTexture(glAdapter);
		g00_texture = glAdapter.loadTexture("g/coral00");
		gw_texture = glAdapter.loadTexture("g/watertile2");
		ship_texture = glAdapter.loadTexture("g/yorktown");

		if(getM_aircraft_id() < 6) {
		    fighter_texture = glAdapter.loadTexture("g/wildcat");
		    bomber_texture = glAdapter.loadTexture("g/dauntless");
		} else {
			fighter_texture = glAdapter.loadTexture("g/zero");
		    bomber_texture = glAdapter.loadTexture("g/kate");
		}
	}

	@Override
	public void loadSky(GLAdapter glAdapter) {
		setSkylat1_texture(glAdapter.loadTexture("g/sky9lat1"));
		setSkylat2_texture(glAdapter.loadTexture("g/sky9lat2"));
		setSkytop_texture(glAdapter.loadTexture("g/sky9top"));	
	}

	@Override
	public void loadBoundaries(AABB aabb) {
		aabb.load("g/coral_aabb");
	}
	
	/**
	 * Clears the target, then checks for defeat: the protected fleet is lost once each of its
	 * three ships is disabled or burning. The HUD then targets the first live bomber, and after
	 * that the first enemy ship that is enabled and not burning. Victory only follows when no
	 * bomber is live and no enemy ship remains. Example: id 3, bomber1 destroyed and bomber2
	 * enabled and alive, so bomber2 is targeted and victory is not checked.
	 */
	public void computeHud() {
		getHud().target(null);
		
		if(getM_aircraft_id() < 6) {
			if((bb1.isEnable() == false || bb1.isBurning() == true)
					&& (dd1.isEnable() == false || dd1.isBurning() == true)
					&& (dd2.isEnable() == false || dd2.isBurning() == true)) {
				loadDefeat("Fleet Destroyed", getPlayer());
			}
		} else {
			if((bb1_2.isEnable() == false || bb1_2.isBurning() == true)
					&& (dd1_2.isEnable() == false || dd1_2.isBurning() == true)
					&& (dd2_2.isEnable() == false || dd2_2.isBurning() == true)) {
				loadDefeat("Fleet Destroyed", getPlayer());
			}
		}
				
		if(bomber1.isEnable() == true && bomber1.isDestroyed() == false) {
			getHud().target(bomber1);
		} else if(bomber2.isEnable() == true && bomber2.isDestroyed() == false) {
			getHud().target(bomber2);
		} else if(bomber3.isEnable() == true && bomber3.isDestroyed() == false) {
			getHud().target(bomber3);
		} else if(getM_aircraft_id() < 6) {
				if(bb1_2.isEnable() == true && bb1_2.isBurning() == false) {
					getHud().target(bb1_2);
				} else if(dd1_2.isEnable() == true && dd1_2.isBurning() == false) {
					getHud().target(dd1_2);
				} else if(dd2_2.isEnable() == true && dd2_2.isBurning() == false) {
					getHud().target(dd2_2);
				} else {
					getHud().target(null);
					loadVictory();
				}
			
		} else {
			if(bb1.isEnable() == true && bb1.isBurning() == false) {
				getHud().target(bb1);
			} else if(dd1.isEnable() == true && dd1.isBurning() == false) {
				getHud().target(dd1);
			} else if(dd2.isEnable() == true && dd2.isBurning() == false) {
				getHud().target(dd2);
			} else {
				getHud().target(null);
				loadVictory();
			}
	
		}
	}
	
	/**
	 * Puts each fighter back at its scripted start transform before respawning, then refreshes the
	 * HUD so the target matches the new state.
	 */
	public void respawnFighters() {
		m_fighter1.initTransf(ScenarioNavalBattle.scn_fighter1());
		m_fighter1.respawn();
		
		m_fighter2.initTransf(ScenarioNavalBattle.scn_fighter2());
		m_fighter2.respawn();
	
		m_fighter3.initTransf(ScenarioNavalBattle.scn_fighter3());
		m_fighter3.respawn();
	
		computeHud();
	}
	
	/**
	 * Same steps for the bombers, so a respawned bomber can again take precedence over ships as
	 * the HUD target.
	 */
	public void respawnBombers() {
		bomber1.initTransf(ScenarioNavalBattle.scn_bomber1());
		bomber1.respawn();
		bomber2.initTransf(ScenarioNavalBattle.scn_bomber2());
		bomber2.respawn();
		bomber3.initTransf(ScenarioNavalBattle.scn_bomber3());
		bomber3.respawn();
		computeHud();
	}
	
	@Override
	public void loadScenario() {
		// The player must exist before it is positioned and before the AI units below are pointed
		// at it.
		initPlayer();
		getPlayer().initTransf(ScenarioNavalBattle.scn_player());	
		
		getHud().initMode(2);
		
		// Each ship loads its collision box and start transform before respawning; checkCollision
		// and checkBombTarget depend on these boxes.
		bb1 = new BattleShip(this, bb_jap, ship_texture, getBullets_object(),
				getShell_object(), getWhite_smoke(),
				getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
	
		bb1.loadAABB("g/hiei_aabb");
		bb1.initTransf(ScenarioNavalBattle.scn_bb1());
		bb1.respawn();
		
		bb1_2 = new BattleShip(this, bb_us, ship_texture, getBullets_object(),
				getShell_object(), getWhite_smoke(),
				getSmoke_small(), getFire_texture(), 4.0f, 1.0f);
	
		bb1_2.loadAABB("g/battleship_aabb");
		bb1_2.initTransf(ScenarioNavalBattle.scn_bb1_2());
		bb1_2.respawn();
		
		dd1 = new Destroyer(this, dd_jap, ship_texture, getBullets_object(),
				getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		
		dd1.loadAABB("g/destroyer_aabb");
		dd1.initTransf(ScenarioNavalBattle.scn_dd1());
		dd1.respawn();
		
		dd2 = new Destroyer(this, dd_jap, ship_texture, getBullets_object(),
				getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
	
		dd2.loadAABB("g/destroyer_aabb");
		dd2.initTransf(ScenarioNavalBattle.scn_dd2());
		dd2.respawn();
		
		dd1_2 = new Destroyer(this, dd_us, ship_texture, getBullets_object(),
				getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
		
		dd1_2.loadAABB("g/destroyer_aabb");
		dd1_2.initTransf(ScenarioNavalBattle.scn_dd1_2());
		dd1_2.respawn();
		
		dd2_2 = new Destroyer(this, dd_us, ship_texture, getBullets_object(),
				getSmoke_small(), getFire_texture(), 2.0f, 1.0f);
	
		dd2_2.loadAABB("g/destroyer_aabb");
		dd2_2.initTransf(ScenarioNavalBattle.scn_dd2_2());
		dd2_2.respawn();
		
		m_fighter1 = new Aircraft(this, fighter_object, fighter_texture,
				getBullet_object(), getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f );
		
		m_fighter2 = new Aircraft(this, fighter_object, fighter_texture,
				getBullet_object(), getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f );
		
		m_fighter3 = new Aircraft(this, fighter_object, fighter_texture,
				getBullet_object(), getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f );

		bomber1 = new Aircraft(this, bomber_object, bomber_texture,
				getBullet_object(), getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f );
		
		bomber2 = new Aircraft(this, bomber_object, bomber_texture,
				getBullet_object(), getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f );
		
		bomber3 = new Aircraft(this, bomber_object, bomber_texture,
				getBullet_object(), getImpact(), getImpact_small(),
				getSmoke(), getSmoke_small(), getFire_texture(), 0.05f, 1.5f );
		
		// Fighters always hunt the player, while the bombers are aimed at the protected fleet
		// below.
		m_fighter1.loadAIDefault(new AIAirSuperiority());
		m_fighter1.target(getPlayer());
		
		m_fighter2.loadAIDefault(new AIAirSuperiority());
		m_fighter2.target(getPlayer());
		
		m_fighter3.loadAIDefault(new AIAirSuperiority());
		m_fighter3.target(getPlayer());
				
		bomber1.loadAIDefault(new AIDiveBomb());
		bomber2.loadAIDefault(new AIDiveBomb());
		bomber3.loadAIDefault(new AIDiveBomb());
		
		// With an id below 6, the bombers attack bb1, dd1 and dd2 and the _2 ships fire at the
		// player; otherwise the mirror applies, and the protected fleet gets no target here.
		if(getM_aircraft_id() < 6) {
			bomber1.target(bb1);
			bomber2.target(dd1);
			bomber3.target(dd2);
			
			bb1_2.target(getPlayer());
			dd1_2.target(getPlayer());
			dd2_2.target(getPlayer());
		
		} else {
			bomber1.target(bb1_2);
			bomber2.target(dd1_2);
			bomber3.target(dd2_2);
			
			bb1.target(getPlayer());
			dd1.target(getPlayer());
			dd2.target(getPlayer());
		}
		// Every unit reports its destruction to sl1, so a single listener sees all kills.
		bb1.setOnDestroyListener(sl1);
		dd1.setOnDestroyListener(sl1);
		dd2.setOnDestroyListener(sl1);
		
		bb1_2.setOnDestroyListener(sl1);
		dd1_2.setOnDestroyListener(sl1);
		dd2_2.setOnDestroyListener(sl1);
		
		m_fighter1.setOnDestroyListener(sl1);
		m_fighter2.setOnDestroyListener(sl1);
		m_fighter3.setOnDestroyListener(sl1);
		
		bomber1.setOnDestroyListener(sl1);
		bomber2.setOnDestroyListener(sl1);
		bomber3.setOnDestroyListener(sl1);
		
		m_fighter1.setOnEndListener(sl2);
		m_fighter2.setOnEndListener(sl3);
		m_fighter3.setOnEndListener(sl4);
		
		// The title sequence starts only after every unit exists, since its end listener may act
		// on them.
		loadMission1();
	}

	/**
	 * Resets the HUD to gun mode with no target, restarts the title effect with three centred
	 * lines, hands control to sl5 when the effect ends and starts the engine sound at 0.5.
	 */
	public void loadMission1() {	
		getHud().setModeGun();
		getHud().target(null);

		setEffect(this.getEffect_title());
		this.getEffect().trigger_reset();
		
		getEffect_title().start(true,
				250,
				"NAVAL BATTLE",
				(getWidth() / 2) - ((getFw() * getText().getLength("NAVAL BATTLE") / 2.0f)),
				(getHeight() / 2) - (getFh() * getText().getHeight() / 2.0f) - (getFh() * 60.0f),
				"Destroy the enemy fleet",
				(getWidth() / 2) - ((getFw() * getText().getLength("Destroy the enemy fleet") / 2.0f)),
				(getHeight() / 2) - (getFh() * getText().getHeight() / 2.0f),
				"Protect your fleet",
				(getWidth() / 2) - ((getFw() * getText().getLength("Protect your fleet") / 2.0f)),
				(getHeight() / 2) - (getFh() * getText().getHeight() / 2.0f) + (getFh() * 60.0f),
				false);	
		
		getEffect().setOnEndListener(sl5);
		getSound_server().startEngine(0.5f);
	}

	@Override
	public boolean checkCollision(float posx, float posy, float posz) {
		if(WOSUtils.pointSphereIntersection(posx, posy, posz, bb1.getX(), bb1.getY(), bb1.getZ(), 4.0f) == true) {
			if(bb1.getAabb().pointIntersection(posx, posy, posz) == true) {
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(posx, posy, posz, dd1.getX(), dd1.getY(), dd1.getZ(), 4.0f) == true) {
			if(dd1.getAabb().pointIntersection(posx, posy, posz) == true) {
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(posx, posy, posz, dd2.getX(), dd2.getY(), dd2.getZ(), 4.0f) == true) {
			if(dd2.getAabb().pointIntersection(posx, posy, posz) == true) {
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(posx, posy, posz, bb1_2.getX(), bb1_2.getY(), bb1_2.getZ(), 4.0f) == true) {
			if(bb1_2.getAabb().pointIntersection(posx, posy, posz) == true) {
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(posx, posy, posz, dd1_2.getX(), dd1_2.getY(), dd1_2.getZ(), 4.0f) == true) {
			if(dd1_2.getAabb().pointIntersection(posx, posy, posz) == true) {
				return true;
			}
		}
		
		if(WOSUtils.pointSphereIntersection(posx, posy, posz, dd2_2.getX(), dd2_2.getY(), dd2_2.getZ(), 4.0f) == true) {
			if(dd2_2.getAabb().pointIntersection(posx, posy, posz) == true) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public float checkAirTarget(float damage) {
		if(m_fighter1.isEnable() == true && m_fighter1.hasHit(getPlayer()) == true) {
			m_fighter1.hit(damage, true);
			return m_fighter1.getDistance();
		}
		
		if(m_fighter2.isEnable() == true && m_fighter2.hasHit(getPlayer()) == true) {
			m_fighter2.hit(damage, true);
			return m_fighter2.getDistance();
		}
		
		if(m_fighter3.isEnable() == true && m_fighter3.hasHit(getPlayer()) == true) {
			m_fighter3.hit(damage, true);
			return m_fighter3.getDistance();
		}
		
		if(bomber1.isEnable() == true && bomber1.hasHit(getPlayer()) == true) {
			bomber1.hit(damage, true);
			return bomber1.getDistance();
		}
		
		if(bomber2.isEnable() == true && bomber2.hasHit(getPlayer()) == true) {
			bomber2.hit(damage, true);
			return bomber2.getDistance();
		}
		
		if(bomber3.isEnable() == true && bomber3.hasHit(getPlayer()) == true) {
			bomber3.hit(damage, true);
			return bomber3.getDistance();
		}
		
		return -1.0f;
	}

	@Override
	public boolean checkBombTarget(Bomb b) {
		
		if(bb1.isEnable() == true && bb1.getAabb().pointIntersection(b.getBomb_pos()) == true) {
			if(b.isActive() == true) {
				bb1.hit(200000, true);
			}
			return true;
		}
		
		if(dd1.isEnable() == true && dd1.getAabb().pointIntersection(b.getBomb_pos()) == true) {
			if(b.isActive() == true) {
				dd1.hit(200000, true);
			}
			return true;
		}
		
		if(dd2.isEnable() == true && dd2.getAabb().pointIntersection(b.getBomb_pos()) == true) {
			if(b.isActive() == true) {
				dd2.hit(200000, true);
			}
			return true;
		}
		
		if(bb1_2.isEnable() == true && bb1_2.getAabb().pointIntersection(b.getBomb_pos()) == true) {
			if(b.isActive() == true) {
				bb1_2.hit(200000, true);
			}
			return true;
		}
		
		if(dd1_2.isEnable() == true && dd1_2.getAabb().pointIntersection(b.getBomb_pos()) == true) {
			if(b.isActive() == true) {
				dd1_2.hit(200000, true);
			}
			return true;
		}
		
		if(dd2_2.isEnable() == true && dd2_2.getAabb().pointIntersection(b.getBomb_pos()) == true) {
			if(b.isActive() == true) {
				dd2_2.hit(200000, true);
			}
			return true;
		}
		
		return false;
	}

	@Override
	public void computeObjectsMovements(float time_step) {
		bb1.computeMovement(time_step);
		dd1.computeMovement(time_step);
		dd2.computeMovement(time_step);
		bb1_2.computeMovement(time_step);
		dd1_2.computeMovement(time_step);
		dd2_2.computeMovement(time_step);
		
		m_fighter1.computeMovement(time_step);
		m_fighter2.computeMovement(time_step);
		m_fighter3.computeMovement(time_step);
		
		bomber1.computeMovement(time_step);
		bomber2.computeMovement(time_step);
		bomber3.computeMovement(time_step);
		
	}

	@Override
	public void computeObjectsVisibilities(float time_step, CameraBasic in_camera) {
		bb1.computeVisibility(time_step, in_camera);
		dd1.computeVisibility(time_step, in_camera);
		dd2.computeVisibility(time_step, in_camera);
		bb1_2.computeVisibility(time_step, in_camera);
		dd1_2.computeVisibility(time_step, in_camera);
		dd2_2.computeVisibility(time_step, in_camera);
		
		m_fighter1.computeVisibility(time_step, in_camera);
		m_fighter2.computeVisibility(time_step, in_camera);
		m_fighter3.computeVisibility(time_step, in_camera);
		
		bomber1.computeVisibility(time_step, in_camera);
		bomber2.computeVisibility(time_step, in_camera);
		bomber3.computeVisibility(time_step, in_camera);
	}

	@Override
	public void drawGround(GLAdapter glAdapter) {
		glAdapter.enableFog();
		glAdapter.draw(gw_texture, gw);
		glAdapter.draw(gw_texture, gm);
		glAdapter.draw(g00_texture, g00);
		glAdapter.disableFog();
	}

	@Override
	public void drawObjects(GLAdapter glAdapter, float time_step, CameraBasic in_camera) {	
		bb1.draw(glAdapter, time_step, in_camera);
		dd1.draw(glAdapter, time_step, in_camera);
		dd2.draw(glAdapter, time_step, in_camera);
		bb1_2.draw(glAdapter, time_step, in_camera);
		dd1_2.draw(glAdapter, time_step, in_camera);
		dd2_2.draw(glAdapter, time_step, in_camera);
		
		m_fighter1.draw(glAdapter, time_step, in_camera);
		m_fighter2.draw(glAdapter, time_step, in_camera);
		m_fighter3.draw(glAdapter, time_step, in_camera);
		
		bomber1.draw(glAdapter, time_step, in_camera);
		bomber2.draw(glAdapter, time_step, in_camera);
		bomber3.draw(glAdapter, time_step, in_camera);
		
		bb1.drawAAGuns(glAdapter, time_step, in_camera);
		dd1.drawAAGuns(glAdapter, time_step, in_camera);
		dd2.drawAAGuns(glAdapter, time_step, in_camera);
		bb1_2.drawAAGuns(glAdapter, time_step, in_camera);
		dd1_2.drawAAGuns(glAdapter, time_step, in_camera);
		dd2_2.drawAAGuns(glAdapter, time_step, in_camera);
	}

	/**
	 * A fighter setter replaces the unit used by movement, visibility, drawing and hit checks, but
	 * the listeners attached in loadScenario stay on the previous unit.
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

	/**
	 * Nothing is released here.
	 */
	public void unloadTextures() {
		
	}
}
