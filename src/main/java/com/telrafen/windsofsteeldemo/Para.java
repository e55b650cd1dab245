/*
 * Draws a textured mesh that, after respawn, sinks at a steady rate and turns itself off once y
 * drops below zero. setMovement can instead place it directly from a location array.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

public class Para extends Renderable {

	private Mesh object;
	private Texture texture;
	
	public Para(Mesh object, Texture texture)
	{
		super(0.5F);
		this.object = object;
		this.texture = texture;
	}
	
	public void respawn(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		enable = true;
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		// slow fall, disabled once it reaches the ground
		y -= dtime / 60.0F;
		if (y < 0.0F) enable = false;
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera) {
		
		gl.enableLighting();
		
		gl.glPushMatrix();
		
		gl.glTranslatef(x, y, z);
		
		// Drawn translated but never rotated.
		gl.draw(texture, object);
		
		gl.glPopMatrix();
		gl.disableLighting();
	}

	@Override
	public void setMovement(float[] locrot, float dtime) {
		// Only the first three entries are used as position, and any rotation values are ignored.
		this.x = locrot[0];
		this.y = locrot[1];
		this.z = locrot[2];
		animate();
	}
	
	@Override
	public float getImprevisibility() {
		return 0.0F;
	}
	
	@Override
	public void hit(float damage, boolean player) {
		
	}
}
