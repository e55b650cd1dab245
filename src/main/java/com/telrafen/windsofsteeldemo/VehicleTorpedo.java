package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * A torpedo, built like a Vehicle (its shell and fire models are not used). launch drops it from
 * an aircraft with the aircraft's velocity: it falls under the bombs' gravity (0.002 units a tick
 * squared), nose along its path, then runs on the water straight ahead at 0.08 units a tick, drawn
 * as its wake (the second model). It is armed once it has run 3 units.
 * Each tick the scene's checkBombTarget tells whether it touches a target, given a bomb at its
 * position: armed, that bomb is active, so the scene deals the hit, and the torpedo explodes and
 * calls torpedoImpact; not yet armed, the bomb is inactive (no damage) and it is a dud
 * (torpedoDud). Past 40 units of run, or falling on land, it misses (torpedoMiss). Each way it is
 * disabled and its end listener fires. Placed by an animation it shows its first model there.
 */
public class VehicleTorpedo extends Renderable
{
	private SceneMap scene;
	private Mesh object, wake;
	private Texture texture;
	private Bomb armed, unarmed;
	private float vx, vy, vz, run;
	private boolean running;
	
	public VehicleTorpedo(SceneMap scene, Mesh object, Mesh wake, Texture texture, Mesh shell, Texture fire_texture)
	{
		super(1f);
		this.scene = scene;
		this.object = object;
		this.wake = wake;
		this.texture = texture;
		armed = new Bomb(scene);
		unarmed = new Bomb(scene);
	}
	
	/**
	 * Drops it 0.1 below the aircraft, whistling.
	 */
	public void launch(Aircraft from)
	{
		float[] m = from.getMatrix().getData();
		float speed = from.getSpeed();
		x = from.getX();
		y = from.getY() - 0.1f;
		z = from.getZ();
		vx = -m[8] * speed;
		vy = -m[9] * speed;
		vz = -m[10] * speed;
		run = 0f;
		running = false;
		enable = true;
		animated = false;
		armed.drop(x, y, z, vx, vy, vz);
	}
	
	public float getImprevisibility()
	{
		return 0f;
	}
	
	public void hit(float damage, boolean player)
	{
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		if (running)
		{
			float[] m = matrix.getData();
			float step = 0.08f * dtime;
			x -= m[8] * step;
			z -= m[10] * step;
			run += step;
		}
		else
		{
			vy -= 0.002f * dtime;
			x += vx * dtime;
			y += vy * dtime;
			z += vz * dtime;
			head = PFunc.atan2(-vx, -vz) * 57.29578f;
			pitch = PFunc.atan2(vy, PFunc.length(vx, 0f, vz)) * 57.29578f;
			float ground = scene.findHeight(x, z);
			if (y <= ground && ground > 0f)
			{
				scene.makeExplosion(x, y, z);
				scene.torpedoMiss();
				end();
				return;
			}
			if (y <= ground)
			{
				y = ground;
				pitch = 0f;
				running = true;
			}
		}
		computeMatrix();
		Bomb probe = run >= 3f ? armed : unarmed;
		probe.getBomb_pos().set(x, y, z, 1f);
		if (scene.checkBombTarget(probe))
		{
			if (probe == armed)
			{
				scene.makeExplosion(x, y, z);
				scene.torpedoImpact();
			}
			else scene.torpedoDud();
			end();
		}
		else if (run > 40f)
		{
			scene.torpedoMiss();
			end();
		}
	}
	
	private void end()
	{
		enable = false;
		trigger_end();
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		drawMesh(gl, texture, running && !animated ? wake : object, false);
	}
}
