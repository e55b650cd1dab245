package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * A landing barge. Given a waypoint it sails there from its placement at 0.02 units a tick, bow
 * first, and lands: it is disabled and its trigger listener fires. It has 100 life: at 0 it
 * explodes and is disabled, its destroy listener firing (a kill by the player scores 50).
 * respawn puts it back on its placement, afloat and sailing again. A bomb within radius of it
 * hits it (getRadius), and within radius it is always drawn.
 */
public class SimpleShipBarge extends Renderable
{
	private SceneMap scene;
	private Mesh object;
	private Texture texture;
	private float radius;
	private float life = 100f;
	private float[] waypoint;
	
	public SimpleShipBarge(SceneMap scene, Mesh object, Texture texture, float radius)
	{
		super(radius);
		this.scene = scene;
		this.object = object;
		this.texture = texture;
		this.radius = radius;
	}
	
	public void setWaypoint(float[] waypoint)
	{
		this.waypoint = waypoint;
	}
	
	public void respawn()
	{
		if (start != null) super.initTransf(start);
		enable = true;
		animated = false;
		life = 100f;
	}
	
	public float getRadius()
	{
		return radius;
	}
	
	public float getImprevisibility()
	{
		return 0f;
	}
	
	public void hit(float damage, boolean player)
	{
		if (!enable) return;
		life -= damage;
		if (life <= 0f)
		{
			enable = false;
			scene.makeExplosion(x, y, z);
			if (player) scene.getApp().addScore(50);
			trigger_destroy();
		}
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		if (waypoint == null) return;
		if (stepTo(waypoint, 0.02f, dtime))
		{
			enable = false;
			trigger_trigger();
			return;
		}
		computeMatrix();
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		drawMesh(gl, texture, object, true);
	}
}
