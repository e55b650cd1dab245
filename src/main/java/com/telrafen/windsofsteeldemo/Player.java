package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * The aircraft the device flies: the scene passes the tilt to steer and the touches to fire and
 * dropBomb. Its guns hit what the scene's checkAirTarget finds on their line, 2 life a tick; it
 * carries 4 bombs, one drop every 20 ticks, each back once it has exploded (where the scene shows
 * rockets, dropBomb fires a salvo of rockets instead, once the last one is spent; where it shows
 * torpedoes, it launches a torpedo, once the last one has run).
 * It crashes into the ground, into the scene's obstacles (checkCollision) and into water (ground
 * at or below 0) unless it is a float plane or the scene allows water; on water it floats. When
 * init asks for take-off, every placement starts in take-off mode: it rolls on the ground, without
 * crashing, until it is 1 unit above it.
 * Held at full bank it rolls once round to that side (rollLeft, rollRight); held in its steepest
 * climb it goes on over the top into a loop (loopUp).
 */
public class Player extends Aircraft
{
	private Bomb[] bombs;
	private BombRocket rocket;
	private VehicleTorpedo torpedo;
	private boolean take_off, take_off_start, float_plane;
	private float bomb_time, shake_time;
	
	private static final float ROLL_TICKS = 40f;
	private static final float LOOP_TICKS = 100f;
	
	// the move under way: degrees round (a roll's sign is its side), its ticks and the ticks left
	private float turn, length, left;
	private boolean loop;
	
	public Player(SceneMap scene)
	{
		super(scene, null, null, null, null, null, null, null, null, 0f, 1f);
		bombs = new Bomb[] {new Bomb(scene), new Bomb(scene), new Bomb(scene), new Bomb(scene)};
		rocket = new BombRocket(scene);
		torpedo = new VehicleTorpedo(scene, scene.getBomb_object(), scene.getTorpedo_wave_object(), scene.getFire_texture(), null, scene.getFire_texture());
	}
	
	/**
	 * Model, speed (units a tick), inertie, and whether each placement starts with a take-off;
	 * the shared meshes come from the scene. The player is enabled, at full life.
	 */
	public void init(Mesh object, Texture texture, float speed, float inertie, boolean take_off)
	{
		this.object = object;
		this.texture = texture;
		this.speed = speed;
		this.inertie = inertie;
		take_off_start = take_off;
		bullet = scene.getBullet_object();
		impact = scene.getImpact();
		impact_small = scene.getImpact_small();
		smoke = scene.getSmoke();
		smoke_small = scene.getSmoke_small();
		fire_texture = scene.getFire_texture();
		respawn();
	}
	
	@Override
	public void initTransf(float[] transf)
	{
		left = 0f;
		super.initTransf(transf);
		take_off = take_off_start;
	}
	
	public void disableTakeOffMode()
	{
		take_off_start = false;
		take_off = false;
	}
	
	public void setFloatPlane()
	{
		float_plane = true;
	}
	
	public void setSpeed(float speed)
	{
		this.speed = speed;
	}
	
	public void repair()
	{
		life = 100f;
		burning = false;
	}
	
	/**
	 * Shakes the aircraft, and the camera that follows it, for 20 ticks, where the scene holds it.
	 */
	public void shake()
	{
		shake_time = 20f;
	}
	
	/**
	 * A tick held still by the scene (its intro): it stays where it was placed, shaking if shaken.
	 */
	public void hold(float dtime)
	{
		shake_time -= dtime;
		roll = shake_time > 0f ? WOSUtils.rand0() * 10f : 0f;
		computeMatrix();
	}
	
	public void rollLeft()
	{
		move(false, 360f, ROLL_TICKS);
	}
	
	public void rollRight()
	{
		move(false, -360f, ROLL_TICKS);
	}
	
	public void loopUp()
	{
		move(true, 300f, LOOP_TICKS);
	}
	
	private void move(boolean loop, float turn, float length)
	{
		this.loop = loop;
		this.turn = turn;
		this.length = length;
		left = length;
	}
	
	@Override
	public void fire(boolean fire)
	{
		boolean was_firing = firing;
		super.fire(fire);
		if (firing && !was_firing) scene.getSound_server().startGuns();
		else if (!firing && was_firing) scene.getSound_server().stopGuns();
	}
	
	public void dropBomb()
	{
		if (!enable || destroyed || bomb_time > 0f) return;
		if (scene.isShow_rocket())
		{
			if (!rocket.isActive()) rocket.fire(matrix);
			bomb_time = 20f;
			return;
		}
		if (scene.isShow_torpedo())
		{
			if (!torpedo.isEnable()) torpedo.launch(this);
			bomb_time = 20f;
			return;
		}
		float[] m = matrix.getData();
		for (Bomb b : bombs)
		{
			if (!b.isActive())
			{
				b.drop(x, y - 0.1f, z, -m[8] * speed, -m[9] * speed, -m[10] * speed);
				bomb_time = 20f;
				return;
			}
		}
	}
	
	@Override
	protected float shoot(float dtime)
	{
		return scene.checkAirTarget(2f * dtime);
	}
	
	/**
	 * A crash reports no end: the player's end listener hears its loops (PlayerTrainer).
	 */
	@Override
	protected void crash()
	{
		setOnEndListener(null);
		super.crash();
	}
	
	@Override
	protected void checkGround()
	{
		float ground = scene.findHeight(x, z);
		if (take_off || (ground <= 0f && (float_plane || scene.isWater())))
		{
			if (y < ground)
			{
				y = ground;
				matrix.getData()[13] = y;
			}
			if (y > ground + 1f) take_off = false;
		}
		else if (y < ground || scene.checkCollision(x, y, z)) crash();
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		float px = x, py = y, pz = z;
		super.computeObjectMovement(dtime);
		bomb_time -= dtime;
		for (Bomb b : bombs) b.compute(dtime);
		rocket.compute(dtime);
		torpedo.computeMovement(dtime);
		if (enable && !destroyed) computeMove(px, py, pz, dtime);
	}
	
	/**
	 * Starts a roll or a loop once the flight calls for one, else turns the one under way on; from
	 * px, py, pz, where the tick began.
	 */
	private void computeMove(float px, float py, float pz, float dtime)
	{
		if (left <= 0f)
		{
			if (bank > 0.95f) rollRight();
			else if (bank < -0.95f) rollLeft();
			else if (pitch >= 60f) loopUp();
			return;
		}
		left = Math.max(left - dtime, 0f);
		float done = turn * (1f - left / length);
		if (!loop)
		{
			roll += done;
			computeMatrix();
			return;
		}
		// the nose goes on past the 60 degrees of a climb, and the flight follows it
		pitch = (60f + done) % 360f;
		computeMatrix();
		float[] m = matrix.getData();
		float step = getSpeed() * dtime;
		x = px - m[8] * step;
		y = py - m[9] * step;
		z = pz - m[10] * step;
		computeMatrix();
		checkGround();
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		super.drawObject(gl, dtime, camera);
		for (Bomb b : bombs) b.draw(gl);
		rocket.draw(gl);
		torpedo.computeVisibility(dtime, camera);
		torpedo.draw(gl, dtime, camera);
	}
}
