package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * A ground vehicle (truck, tank). Given a waypoint it drives there from its placement at 0.02
 * units a tick on the scene's ground, nose first, and stops; respawn puts it back on its
 * placement, at full life (100), driving again. At 0 life it burns (the burned model, on fire,
 * which no longer takes hits) for 300 ticks, its destroy listener firing once (a kill by the
 * player scores 50), then it is disabled and its end listener fires.
 * With a shell model and a target, fire(true) has it shell the aim point every 90 ticks; each
 * shell lands 45 ticks later and hits the target for 5 life (an airfield, by its own hit).
 */
public class Vehicle extends Renderable
{
	private SceneMap scene;
	private Mesh object, burned, shell;
	private Texture texture, fire_texture;
	private float[] waypoint, aim;
	private Targetable target;
	private float life = 100f;
	private float m_radius = 1f;
	private float burn_time, shell_time;
	private boolean burning, moving, firing;
	
	public Vehicle(SceneMap scene, Mesh object, Mesh burned, Texture texture, Mesh shell, Texture fire_texture)
	{
		super(2f);
		this.scene = scene;
		this.object = object;
		this.burned = burned;
		this.texture = texture;
		this.shell = shell;
		this.fire_texture = fire_texture;
	}
	
	public void setWaypoint(float[] waypoint)
	{
		this.waypoint = waypoint;
		moving = true;
	}
	
	public void target(Targetable target, float[] aim)
	{
		this.target = target;
		this.aim = aim;
	}
	
	public void fire(boolean fire)
	{
		firing = fire;
	}
	
	public void respawn()
	{
		if (start != null) super.initTransf(start);
		enable = true;
		animated = false;
		life = 100f;
		burning = false;
		shell_time = 0f;
		moving = waypoint != null;
	}
	
	public boolean isBurning()
	{
		return burning;
	}
	
	/**
	 * Radius of the sphere a bomb must enter to hit it.
	 */
	public float getRadius()
	{
		return m_radius;
	}
	
	public float getM_radius()
	{
		return m_radius;
	}
	
	public float getImprevisibility()
	{
		return 0f;
	}
	
	public void hit(float damage, boolean player)
	{
		if (!enable || burning) return;
		life -= damage;
		if (life <= 0f)
		{
			burning = true;
			burn_time = 300f;
			if (player) scene.getApp().addScore(50);
			trigger_destroy();
		}
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		if (burning)
		{
			burn_time -= dtime;
			if (burn_time <= 0f)
			{
				enable = false;
				trigger_end();
			}
			return;
		}
		if (moving)
		{
			if (stepTo(waypoint, 0.02f, dtime))
			{
				x = waypoint[0];
				z = waypoint[2];
				moving = false;
			}
			y = scene.findHeight(x, z);
			computeMatrix();
		}
		if (firing && target != null && shell != null)
		{
			float before = shell_time;
			shell_time = (shell_time + dtime) % 90f;
			if (before < 45f && shell_time >= 45f)
			{
				if (target instanceof SceneryAirfield) ((SceneryAirfield)target).hit(dtime);
				else target.hit(5f, false);
			}
		}
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		if (!burning)
		{
			drawMesh(gl, texture, object, true);
			if (firing && target != null && shell != null && shell_time < 45f)
			{
				// the shell arcs 2 units high on its way to the aim point
				float f = shell_time / 45f;
				gl.glPushMatrix();
				gl.glTranslatef(x + (aim[0] - x) * f, y + (aim[1] - y) * f + 8f * f * (1f - f), z + (aim[2] - z) * f);
				gl.glRotatef(PFunc.atan2(x - aim[0], z - aim[2]) * 57.29578f, 0f, 1f, 0f);
				gl.draw(fire_texture, shell);
				gl.glPopMatrix();
			}
			return;
		}
		drawMesh(gl, texture, burned, false);
		gl.glDepthMask(false);
		drawPuff(gl, camera, fire_texture, scene.getSmoke(), x, y + 0.2f, z, 0.3f + WOSUtils.rand8() * 0.2f, burn_time / 300f);
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glDepthMask(true);
	}
}
