package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

/**
 * A PT boat: an Aircraft on the water, sailing at speed units a tick, level, where its AI
 * (AIPTBoat) steers it. Its guns fire at its target as VehicleAA.shoot does, 0.05 life a tick, and
 * it leaves a wake astern. Shot down to 0 life it goes down bow first and explodes on the water,
 * as an aircraft does on the ground.
 */
public class PTBoat extends Aircraft
{
	private Mesh white_smoke;
	private float gun_range = -1f, gun_phase;
	
	public PTBoat(SceneMap scene, Mesh object, Texture texture, Mesh bullet, Mesh impact, Mesh impact_small, Mesh smoke, Mesh smoke_small, Mesh white_smoke, Texture fire_texture, float speed)
	{
		super(scene, object, texture, bullet, impact, impact_small, smoke, smoke_small, fire_texture, speed, 1f);
		this.white_smoke = white_smoke;
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		super.computeObjectMovement(dtime);
		gun_range = destroyed ? -1f : VehicleAA.shoot(scene, target, x, y + 0.2f, z, 0.05f, dtime);
		gun_phase = (gun_phase + dtime * 0.5f) % 3f;
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		super.drawObject(gl, dtime, camera);
		float[] m = matrix.getData();
		gl.glDepthMask(false);
		drawPuff(gl, camera, fire_texture, white_smoke, x + m[8] * 0.4f, y + 0.05f, z + m[10] * 0.4f, 0.3f, 0.7f);
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glDepthMask(true);
		if (gun_range > 0f) VehicleAA.drawTracers(gl, fire_texture, bullet, x, y + 0.2f, z, target, gun_range, gun_phase);
	}
}
