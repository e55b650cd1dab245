package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * A heavy bomber (inertie 4): it answers its controls slowly, takes an eighth of the damage of an
 * aircraft, and its turrets fire in any direction: while its guns are on and the target is within
 * 10 units, the target loses 0.1 life a tick (less often the more it manoeuvres). It is drawn with
 * its tracers (the bullet mesh given, every 3 units) running to the target.
 */
public class AircraftBomber extends Aircraft
{
	public static final float TURRET_RANGE = 10f;
	
	private float tracer_phase;
	
	public AircraftBomber(SceneMap scene, Mesh object, Texture texture, Mesh bullet, Mesh impact, Mesh impact_small, Mesh smoke, Mesh smoke_small, Texture fire_texture, float speed)
	{
		super(scene, object, texture, bullet, impact, impact_small, smoke, smoke_small, fire_texture, speed, 4f);
	}
	
	@Override
	public void hit(float damage, boolean player)
	{
		super.hit(damage * 0.125f, player);
	}
	
	/**
	 * The turrets; there are no guns along the nose, so nothing is hit there (-1).
	 */
	@Override
	protected float shoot(float dtime)
	{
		if (target != null && PFunc.length(target.targetX() - x, target.targetY() - y, target.targetZ() - z) < TURRET_RANGE
				&& PFunc.random1() >= target.getImprevisibility())
			target.hit(0.1f * dtime, false);
		return -1f;
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		// the aircraft without its nose guns, then the turrets' tracers
		boolean f = firing;
		firing = false;
		super.drawObject(gl, dtime, camera);
		firing = f;
		if (!firing || target == null) return;
		float dx = target.targetX() - x;
		float dy = target.targetY() - y;
		float dz = target.targetZ() - z;
		float d = PFunc.length(dx, dy, dz);
		if (d >= TURRET_RANGE) return;
		tracer_phase = (tracer_phase + dtime * 0.5f) % 3f;
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		gl.glRotatef(PFunc.atan2(-dx, -dz) * 57.29578f, 0f, 1f, 0f);
		gl.glRotatef(PFunc.atan2(dy, PFunc.length(dx, 0f, dz)) * 57.29578f, 1f, 0f, 0f);
		gl.glTranslatef(0f, 0f, -0.5f - tracer_phase);
		for (float s = 0.5f + tracer_phase; s < d; s += 3f)
		{
			gl.draw(fire_texture, bullet);
			gl.glTranslatef(0f, 0f, -3f);
		}
		gl.glPopMatrix();
	}
}
