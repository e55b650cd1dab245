package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * A warship lying at its placement, bow along -z, its origin at the waterline. Each hit is a
 * heavy one (bomb, torpedo, kamikaze) whatever the damage passed: once hit it smokes, and the
 * fourth hit sinks it: its destroy listener fires once (a kill by the player scores 250), it
 * burns and settles 1.5 units, bow down 10 degrees, over 300 ticks, then it is disabled and its
 * end listener fires. isSunk holds from that hit until respawn, isBurning until it has gone down.
 * Its AA guns, 0.5 above its origin, fire at the target as VehicleAA.shoot does, 0.02*accuracy
 * life a tick; drawAAGuns draws their tracers. Its box (loadAABB, around its origin) follows it
 * by translation. Within radius it is always drawn.
 */
public class Ship extends Renderable
{
	protected SceneMap scene;
	protected Mesh object, bullets, smoke;
	protected Texture texture, fire_texture;
	private Targetable target;
	private AABB aabb = new AABB();
	private float accuracy, life = 4f, sink_time, gun_range = -1f, gun_phase, puff;
	private boolean burning, sunk;
	
	public Ship(SceneMap scene, Mesh object, Texture texture, Mesh bullets, Mesh smoke, Texture fire_texture, float radius, float accuracy)
	{
		super(radius);
		this.scene = scene;
		this.object = object;
		this.texture = texture;
		this.bullets = bullets;
		this.smoke = smoke;
		this.fire_texture = fire_texture;
		this.accuracy = accuracy;
	}
	
	public void loadAABB(String name)
	{
		aabb.load(name);
		aabb.transf(x, y, z);
	}
	
	public AABB getAabb()
	{
		return aabb;
	}
	
	public void target(Targetable target)
	{
		this.target = target;
	}
	
	public boolean isBurning()
	{
		return burning;
	}
	
	public boolean isSunk()
	{
		return sunk;
	}
	
	/**
	 * "BB" battleship, "CV" carrier, "DD" any other ship.
	 */
	@Override
	public String getType()
	{
		return "DD";
	}
	
	public void respawn()
	{
		if (start != null) super.initTransf(start);
		enable = true;
		animated = false;
		life = 4f;
		burning = false;
		sunk = false;
	}
	
	@Override
	protected void computeMatrix()
	{
		super.computeMatrix();
		aabb.transf(x, y, z);
	}
	
	public float getImprevisibility()
	{
		return 0f;
	}
	
	public void hit(float damage, boolean player)
	{
		if (!enable || sunk) return;
		life -= 1f;
		if (life <= 0f)
		{
			sunk = true;
			burning = true;
			sink_time = 300f;
			gun_range = -1f;
			if (player) scene.getApp().addScore(250);
			trigger_destroy();
		}
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		if (burning)
		{
			sink_time -= dtime;
			y -= 0.005f * dtime;
			pitch -= dtime / 30f;
			computeMatrix();
			if (sink_time <= 0f)
			{
				burning = false;
				enable = false;
				trigger_end();
			}
			return;
		}
		gun_range = VehicleAA.shoot(scene, target, x, y + 0.5f, z, 0.02f * accuracy, dtime);
		gun_phase = (gun_phase + dtime * 0.5f) % 3f;
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		drawMesh(gl, texture, object, true);
		if (life >= 4f) return;
		// two puffs rising from amidships over 60 ticks, 30 apart, and fire once sunk
		puff = (puff + dtime / 60f) % 1f;
		gl.glDepthMask(false);
		for (int i = 0; i < 2; i++)
		{
			float a = (puff + i * 0.5f) % 1f;
			drawPuff(gl, camera, fire_texture, burning ? scene.getSmoke() : smoke, x, y + 0.5f + a * 1.5f, z, 0.3f + a, 1f - a);
		}
		if (burning) drawPuff(gl, camera, fire_texture, scene.getImpact_small(), x, y + 0.4f, z, 0.5f + puff * 0.2f, 1f);
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glDepthMask(true);
	}
	
	public void drawAAGuns(GLAdapter gl, float dtime, CameraBasic camera)
	{
		if (enable && visible && gun_range > 0f) VehicleAA.drawTracers(gl, fire_texture, bullets, x, y + 0.5f, z, target, gun_range, gun_phase);
	}
}
