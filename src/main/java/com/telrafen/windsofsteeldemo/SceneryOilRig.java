package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * An oil rig: Scenery drawn whole while it stands, and as its wreck (the second model) once hits
 * have worn its life down to 0.
 */
public class SceneryOilRig extends Scenery
{
	private Mesh wreck;
	private Texture texture;
	
	public SceneryOilRig(Mesh object, Mesh wreck, Texture texture, float radius)
	{
		super(object, texture, radius);
		this.wreck = wreck;
		this.texture = texture;
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		if (life > 0f)
		{
			super.drawObject(gl, dtime, camera);
			return;
		}
		gl.enableLighting();
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		gl.draw(texture, wreck);
		gl.glPopMatrix();
		gl.disableLighting();
	}
}
