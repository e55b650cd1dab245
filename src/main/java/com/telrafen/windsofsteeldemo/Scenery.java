/*
 * A fixed, lit object at one point that can be targeted and destroyed. Hits wear down life until a
 * destroy trigger fires, and respawn makes it whole again.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

public class Scenery extends Renderable implements Targetable
{
	private Mesh object;
	private Texture texture;
	public float life = 1.f;
	
	public Scenery(Mesh object, Texture texture, float radius)
	{
		super(radius);
		this.object = object;
		this.texture = texture;
	}
	
	/**
	 * Only the first three entries are read, as x, y and z, so the array needs at least three.
	 */
	public void initTranf(float[] transf)
	{
		x = transf[0];
		y = transf[1];
		z = transf[2];	
	}
	
	public float targetX()
	{
		return x;
	}
	
	public float targetY()
	{
		return y;
	}
	
	public float targetZ()
	{
		return z;
	}
	
	public float getImprevisibility()
	{
		return 0;
	}

	/**
	 * damage and player are ignored: each hit removes a fixed .0025 of life, so roughly 400 hits
	 * destroy it, after which life is clamped to 0.
	 */
	public void hit(float damage, boolean player)
	{
		if (!enable) return;
		
		life -= .0025f;
		trigger_trigger();
		
		if (life < 0.f)
		{
			life = 0.f;
			trigger_destroy();
		}
	}
	
	public void respawn()
	{
		enable  = true;
		life = 1.f;
	}
	
	public void computeObjectMovement(float dtime)
	{
	}
	
	public void setMovement(float[] locrot, float dtime)
	{
	}
	
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		gl.enableLighting();
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		gl.draw(texture, object);
		gl.glPopMatrix();
		gl.disableLighting();
	}
}
