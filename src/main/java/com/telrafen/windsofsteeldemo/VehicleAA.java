package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * A ground gun (AA cannon, pillbox, gun tank): a Vehicle, driving, burning and respawning as one,
 * whose guns fire at its target, an aircraft or a vehicle, 0.02 life a tick (shoot).
 * drawAAGuns draws the tracers. Ships and PT boats aim their guns the same way.
 */
public class VehicleAA extends Vehicle
{
	private SceneMap scene;
	private Mesh bullets;
	private Texture fire_texture;
	private Targetable target;
	private float gun_range = -1f, gun_phase;
	
	public VehicleAA(SceneMap scene, Mesh object, Mesh burned, Texture texture, Mesh bullets, Texture fire_texture)
	{
		super(scene, object, burned, texture, null, fire_texture);
		this.scene = scene;
		this.bullets = bullets;
		this.fire_texture = fire_texture;
	}
	
	public void target(Targetable target)
	{
		this.target = target;
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		super.computeObjectMovement(dtime);
		gun_range = isBurning() ? -1f : shoot(scene, target, x, y + 0.2f, z, 0.02f, dtime);
		gun_phase = (gun_phase + dtime * 0.5f) % 3f;
	}
	
	public void drawAAGuns(GLAdapter gl, float dtime, CameraBasic camera)
	{
		if (enable && visible && gun_range > 0f) drawTracers(gl, fire_texture, bullets, x, y + 0.2f, z, target, gun_range, gun_phase);
	}
	
	/**
	 * One tick of gunfire from (x, y, z) at t: it fires while t flies or stands (enabled, not a
	 * destroyed aircraft, not a burning vehicle, not the player while the scene hides it) within
	 * 15 units, and hits it for damage a tick unless its manoeuvres spoil the aim
	 * (getImprevisibility). Returns the distance it fires at, or -1.
	 */
	static float shoot(SceneMap scene, Targetable t, float x, float y, float z, float damage, float dtime)
	{
		if (t == null || !((Renderable)t).isEnable() || (t instanceof Aircraft && ((Aircraft)t).isDestroyed())
				|| (t instanceof Vehicle && ((Vehicle)t).isBurning()) || (t == scene.getPlayer() && !scene.isShow_player()))
			return -1f;
		float d = PFunc.length(t.targetX() - x, t.targetY() - y, t.targetZ() - z);
		if (d > 15f) return -1f;
		if (PFunc.random1() >= t.getImprevisibility()) t.hit(damage * dtime, false);
		return d;
	}
	
	/**
	 * Tracers (bullets model, nose -z) every 3 units from (x, y, z) toward t up to d, phase
	 * (0 to 3) moving them out.
	 */
	static void drawTracers(GLAdapter gl, Texture texture, Mesh bullets, float x, float y, float z, Targetable t, float d, float phase)
	{
		float dx = (t.targetX() - x) / d;
		float dy = (t.targetY() - y) / d;
		float dz = (t.targetZ() - z) / d;
		float h = PFunc.atan2(-dx, -dz) * 57.29578f;
		float p = PFunc.atan2(dy, PFunc.length(dx, 0f, dz)) * 57.29578f;
		for (float s = phase; s < d; s += 3f)
		{
			gl.glPushMatrix();
			gl.glTranslatef(x + dx * s, y + dy * s, z + dz * s);
			gl.glRotatef(h, 0f, 1f, 0f);
			gl.glRotatef(p, 1f, 0f, 0f);
			gl.draw(texture, bullets);
			gl.glPopMatrix();
		}
	}
}
