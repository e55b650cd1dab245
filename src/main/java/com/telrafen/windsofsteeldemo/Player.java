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
 */
public class Player extends Aircraft
{
	private Bomb[] bombs;
	private BombRocket rocket;
	private VehicleTorpedo torpedo;
	private boolean take_off, take_off_start, float_plane;
	private float bomb_time, shake_time;
	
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
	 * Shakes the aircraft, and the camera that follows it, for 20 ticks.
	 */
	public void shake()
	{
		shake_time = 20f;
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
		if (shake_time > 0f)
		{
			shake_time -= dtime;
			bank += WOSUtils.rand0() * 0.3f;
			climb += WOSUtils.rand0() * 0.3f;
		}
		super.computeObjectMovement(dtime);
		bomb_time -= dtime;
		for (Bomb b : bombs) b.compute(dtime);
		rocket.compute(dtime);
		torpedo.computeMovement(dtime);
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
