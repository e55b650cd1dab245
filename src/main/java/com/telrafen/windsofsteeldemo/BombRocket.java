package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Vector;
import com.telrafen.putils.ArrayObject;
import com.telrafen.putils.PFunc;

/**
 * A salvo of three rockets, fired together from under an aircraft (left wing, fuselage, right
 * wing) along its nose at 0.3 units a tick, sinking under a gravity of 0.0005. It flies until the
 * scene's checkRocketTarget finds a target at one of its positions, it reaches the ground, or 80
 * ticks have passed; on a hit or the ground it explodes there. It moves in steps of at most one
 * tick so that it cannot pass through a target.
 */
public class BombRocket
{
	private SceneMap scene;
	private ArrayObject pos = new ArrayObject(3);
	private float vx, vy, vz, age;
	private boolean active;
	
	public BombRocket(SceneMap scene)
	{
		this.scene = scene;
		for (int i = 0; i < 3; i++) pos.set(i, new Vector(0f, 0f, 0f, 1f));
	}
	
	/**
	 * Fires from an aircraft's world matrix (T·R, nose along -z).
	 */
	public void fire(Matrix world)
	{
		float[] m = world.getData();
		for (int i = 0; i < 3; i++)
		{
			// 0.25 to the side (x axis) and 0.08 below (y axis) of the aircraft
			float side = (i - 1) * 0.25f;
			((Vector)pos.get(i)).set(m[12] + m[0] * side - m[4] * 0.08f, m[13] + m[1] * side - m[5] * 0.08f, m[14] + m[2] * side - m[6] * 0.08f, 1f);
		}
		vx = -m[8] * 0.3f;
		vy = -m[9] * 0.3f;
		vz = -m[10] * 0.3f;
		age = 0f;
		active = true;
		scene.getSound_server().makeWhistle();
	}
	
	public void compute(float dtime)
	{
		while (active && dtime > 0f)
		{
			float step = PFunc.fmin(dtime, 1f);
			dtime -= step;
			age += step;
			vy -= 0.0005f * step;
			for (int i = 0; i < 3; i++)
			{
				Vector p = (Vector)pos.get(i);
				p.set(p.x() + vx * step, p.y() + vy * step, p.z() + vz * step, 1f);
			}
			Vector c = (Vector)pos.get(1);
			if (scene.checkRocketTarget(this) || c.y() < scene.findHeight(c.x(), c.z()))
			{
				active = false;
				scene.makeExplosion(c.x(), c.y(), c.z());
			}
			else if (age > 80f) active = false;
		}
	}
	
	/**
	 * Draws the scene's shell model for each rocket, nose (-z) along the flight.
	 */
	public void draw(GLAdapter gl)
	{
		if (!active) return;
		for (int i = 0; i < 3; i++)
			Bomb.drawAlong(gl, scene, scene.getShell_object(), (Vector)pos.get(i), vx, vy, vz);
	}
	
	/**
	 * The three rockets' positions (Vector), left, middle, right.
	 */
	public ArrayObject getPos()
	{
		return pos;
	}
	
	public boolean isActive()
	{
		return active;
	}
}
