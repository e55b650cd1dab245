package com.telrafen.windsofsteeldemo;

import javax.microedition.khronos.opengles.GL11;

/**
 * Falls at a constant rate and is disabled once below the ground.
 */
public class Para extends Renderable {

	private Object object;
	private int texture;
	
	public Para(Object object, int texture)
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
	
	/**
	 * y drops by dtime/60 per call; a dtime of 30 lowers y by 0.5.
	 */
	@Override
	public void computeObjectMovement(float dtime)
	{
		// slow fall, disabled once it reaches the ground
		y -= dtime / 60.0F;
		// At exactly y = 0 it stays enabled.
		if (y < 0.0F) enable = false;
	}
	
	@Override
	public void drawObject(GL11 gl, float dtime, Camera camera) {
		
		gl.glBindTexture(GL11.GL_TEXTURE_2D, texture);
		
		gl.glPushMatrix();
		
		gl.glTranslatef(x, y, z);
		
		// Draws object.size indices starting at object.offset, translated but never rotated.
		gl.glDrawElements(GL11.GL_TRIANGLES, object.size, GL11.GL_UNSIGNED_SHORT, object.offset);
		
		gl.glPopMatrix();
	}

	@Override
	public void setMovement(float[] locrot, float dtime) {
		this.x = locrot[0];
		this.y = locrot[1];
		this.z = locrot[2];
	}
	
	@Override
	public float getImprevisibility() {
		return 0.0F;
	}
	
	@Override
	public void hit(float dtime, boolean player) {
		
	}
}
