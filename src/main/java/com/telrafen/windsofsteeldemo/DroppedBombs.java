package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * A stick of six bombs dropped by a bomber. respawn starts it from the bomber's position: after
 * the bomber's delay (ticks) a bomb leaves the bay every 8 ticks while the bomber is not
 * destroyed. Each keeps the bomber's velocity and falls under a gravity of 0.002 units a tick
 * squared, so the stick falls in a column under the bomber; a bomb reaching the ground explodes
 * there through the scene.
 */
public class DroppedBombs
{
	private static final int BOMBS = 6;
	
	private Mesh object;
	private Texture texture;
	private AircraftBomber bomber;
	private float delay;
	// where the stick started, the bomber's velocity then, and the ticks since
	private float x0, y0, z0, vx, vy, vz, time;
	// each bomb: 0 in the bay, 1 falling, 2 exploded or never dropped
	private int[] state = new int[BOMBS];
	private boolean active, visible;
	
	public DroppedBombs(Mesh object, Texture texture)
	{
		this.object = object;
		this.texture = texture;
	}
	
	public void setBomber(AircraftBomber bomber, float delay)
	{
		this.bomber = bomber;
		this.delay = delay;
	}
	
	public void respawn(float x, float y, float z)
	{
		float[] m = bomber.getMatrix().getData();
		float s = bomber.getSpeed();
		x0 = x;
		y0 = y - 0.1f;
		z0 = z;
		vx = -m[8] * s;
		vy = -m[9] * s;
		vz = -m[10] * s;
		time = 0f;
		for (int i = 0; i < BOMBS; i++) state[i] = 0;
		active = true;
		bomber.scene.getSound_server().makeWhistle();
	}
	
	private float release(int i)
	{
		return delay + i * 8f;
	}
	
	/**
	 * Height of bomb i, once released.
	 */
	private float bombY(int i)
	{
		float a = time - release(i);
		return y0 + vy * time - 0.001f * a * a;
	}
	
	public void computeMovement(float dtime)
	{
		if (!active) return;
		time += dtime;
		float px = x0 + vx * time;
		float pz = z0 + vz * time;
		float ground = bomber.scene.findHeight(px, pz);
		active = false;
		for (int i = 0; i < BOMBS; i++)
		{
			if (state[i] == 0 && time >= release(i)) state[i] = bomber.isDestroyed() ? 2 : 1;
			if (state[i] == 1 && bombY(i) < ground)
			{
				state[i] = 2;
				bomber.scene.makeExplosion(px, ground, pz);
			}
			if (state[i] < 2) active = true;
		}
	}
	
	/**
	 * Shown when near the camera or in front of it.
	 */
	public void computeVisibility(float dtime, CameraBasic camera)
	{
		float cx = x0 + vx * time - camera.getX();
		float cy = y0 - camera.getY();
		float cz = z0 + vz * time - camera.getZ();
		float d = PFunc.length(cx, cy, cz);
		float[] dir = camera.getDirection().getData();
		visible = d < 2f || cx * dir[0] + cy * dir[1] + cz * dir[2] > 0.6f * d;
	}
	
	/**
	 * Each falling bomb, nose (-z) along its velocity.
	 */
	public void draw(GLAdapter gl, float dtime, CameraBasic camera)
	{
		if (!active || !visible) return;
		float yaw = PFunc.atan2(-vx, -vz) * 57.29578f;
		float h = PFunc.length(vx, 0f, vz);
		for (int i = 0; i < BOMBS; i++)
		{
			if (state[i] != 1) continue;
			gl.glPushMatrix();
			gl.glTranslatef(x0 + vx * time, bombY(i), z0 + vz * time);
			gl.glRotatef(yaw, 0f, 1f, 0f);
			gl.glRotatef(PFunc.atan2(vy - 0.002f * (time - release(i)), h) * 57.29578f, 1f, 0f, 0f);
			gl.draw(texture, object);
			gl.glPopMatrix();
		}
	}
}
