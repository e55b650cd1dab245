package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Vector;
import com.telrafen.putils.PFunc;

/**
 * A bomb. Dropped with its aircraft's velocity (units a tick), it falls under a gravity of 0.002
 * units a tick squared until the scene's checkBombTarget finds a target at its position or it
 * reaches the ground; either way it explodes there and is free to be dropped again.
 */
public class Bomb
{
	private SceneMap scene;
	private Vector bomb_pos = new Vector(0f, 0f, 0f, 1f);
	private float vx, vy, vz;
	private boolean active;
	
	public Bomb(SceneMap scene)
	{
		this.scene = scene;
	}
	
	public void drop(float x, float y, float z, float vx, float vy, float vz)
	{
		bomb_pos.set(x, y, z, 1f);
		this.vx = vx;
		this.vy = vy;
		this.vz = vz;
		active = true;
		scene.getSound_server().makeWhistle();
	}
	
	public void compute(float dtime)
	{
		if (!active) return;
		vy -= 0.002f * dtime;
		bomb_pos.set(bomb_pos.x() + vx * dtime, bomb_pos.y() + vy * dtime, bomb_pos.z() + vz * dtime, 1f);
		if (scene.checkBombTarget(this) || bomb_pos.y() < scene.findHeight(bomb_pos.x(), bomb_pos.z()))
		{
			active = false;
			scene.makeExplosion(bomb_pos.x(), bomb_pos.y(), bomb_pos.z());
		}
	}
	
	/**
	 * Draws the scene's bomb model, nose (-z) along its velocity.
	 */
	public void draw(GLAdapter gl)
	{
		if (!active) return;
		drawAlong(gl, scene, scene.getBomb_object(), bomb_pos, vx, vy, vz);
	}
	
	/**
	 * Draws a model of the scene's, in its fire texture, at p, nose (-z) along the velocity.
	 */
	static void drawAlong(GLAdapter gl, SceneMap scene, Mesh mesh, Vector p, float vx, float vy, float vz)
	{
		gl.glPushMatrix();
		gl.glTranslatef(p.x(), p.y(), p.z());
		gl.glRotatef(PFunc.atan2(-vx, -vz) * 57.29578f, 0f, 1f, 0f);
		gl.glRotatef(PFunc.atan2(vy, PFunc.length(vx, 0f, vz)) * 57.29578f, 1f, 0f, 0f);
		gl.draw(scene.getFire_texture(), mesh);
		gl.glPopMatrix();
	}
	
	public Vector getBomb_pos()
	{
		return bomb_pos;
	}
	
	public boolean isActive()
	{
		return active;
	}
}
