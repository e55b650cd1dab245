package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * An aircraft flying along its nose at speed units a tick, steered by steer(pitch, head), both
 * in [-1, 1], from its AI (or, for the player, from the tilt). The inputs reach the bank and the
 * climb through a lag of 8*inertie ticks, so a larger inertie answers more slowly; full bank
 * turns the heading 2.5 degrees a tick (head > 0 turns right), full climb moves the pitch 1.5
 * degrees a tick, within 60 degrees up or down.
 * Life starts at 100: below 50 it trails smoke, below 25 it burns, at 0 it is destroyed (its
 * destroy listener fires once; a kill by the player scores 100) and dives until it hits the
 * ground, where it explodes and is disabled (its end listener fires).
 * Its guns fire along the nose; while the target is on the line of fire, within 25 units, it
 * loses 0.4 life a tick (less often the more it manoeuvres: getImprevisibility).
 */
public class Aircraft extends Renderable
{
	protected SceneMap scene;
	protected Mesh object, bullet, impact, impact_small, smoke, smoke_small;
	protected Texture texture, fire_texture;
	protected float speed, inertie;
	protected float throttle = 1f;
	protected float steer_pitch, steer_head, bank, climb;
	protected float life = 100f;
	protected boolean destroyed, burning, firing;
	protected Targetable target;
	protected AI m_ai, m_ai_default, m_ai_evade;
	
	private float gun_phase, gun_hit = -1f, hit_time;
	// x, y, z and age (ticks) of the 8 puffs of the smoke trail
	private float[] puffs = new float[32];
	private int puff_next;
	private float puff_time;
	
	public Aircraft(SceneMap scene, Mesh object, Texture texture, Mesh bullet, Mesh impact, Mesh impact_small, Mesh smoke, Mesh smoke_small, Texture fire_texture, float speed, float inertie)
	{
		super(2f);
		this.scene = scene;
		this.object = object;
		this.texture = texture;
		this.bullet = bullet;
		this.impact = impact;
		this.impact_small = impact_small;
		this.smoke = smoke;
		this.smoke_small = smoke_small;
		this.fire_texture = fire_texture;
		this.speed = speed;
		this.inertie = inertie;
		for (int i = 3; i < 32; i += 4) puffs[i] = 100f;
	}
	
	public void steer(float pitch, float head)
	{
		steer_pitch = pitch;
		steer_head = head;
	}
	
	public void fire(boolean fire)
	{
		firing = fire && !destroyed;
	}
	
	public void target(Targetable target)
	{
		this.target = target;
	}
	
	public void loadAIDefault(AI ai)
	{
		m_ai_default = ai;
		setAIDefault();
	}
	
	/**
	 * The AI that takes over once the aircraft is hit, until setAIDefault or respawn.
	 */
	public void loadAIEvade(AI ai)
	{
		ai.setAircraft(this);
		m_ai_evade = ai;
	}
	
	public void setAIDefault()
	{
		m_ai = m_ai_default;
		if (m_ai != null)
		{
			m_ai.setAircraft(this);
			m_ai.start();
		}
	}
	
	public AI getM_ai()
	{
		return m_ai;
	}
	
	@Override
	public void initTransf(float[] transf)
	{
		super.initTransf(transf);
		bank = 0f;
		climb = 0f;
	}
	
	public void respawn()
	{
		enable = true;
		animated = false;
		life = 100f;
		destroyed = false;
		burning = false;
		hit_time = 0f;
		throttle = 1f;
		fire(false);
		for (int i = 3; i < 32; i += 4) puffs[i] = 100f;
		setAIDefault();
	}
	
	/**
	 * Sets it on fire without damage.
	 */
	public void burn()
	{
		burning = true;
	}
	
	public void setLife(float life)
	{
		this.life = life;
	}
	
	public float getLife()
	{
		return life;
	}
	
	public float getSpeed()
	{
		return speed * throttle;
	}
	
	public float getHead()
	{
		return head;
	}
	
	public float getPitch()
	{
		return pitch;
	}
	
	public boolean isDestroyed()
	{
		return destroyed;
	}
	
	/**
	 * True when this aircraft lies on the player's line of fire within gun range; the distance
	 * to the player is kept for getDistance.
	 */
	public boolean hasHit(Player p)
	{
		float[] m = p.matrix.getData();
		distance = PFunc.length(x - p.x, y - p.y, z - p.z);
		return distance < 25f && WOSUtils.raySphereIntersection(p.x, p.y, p.z, -m[8], -m[9], -m[10], x, y, z, 0.6f);
	}
	
	public float getImprevisibility()
	{
		return (PFunc.abs(bank) + PFunc.abs(climb)) * 0.4f;
	}
	
	public void hit(float damage, boolean player)
	{
		if (!enable || destroyed) return;
		life -= damage;
		hit_time = 4f;
		if (m_ai_evade != null && m_ai != m_ai_evade)
		{
			m_ai = m_ai_evade;
			m_ai.start();
		}
		if (life < 25f) burning = true;
		if (life <= 0f)
		{
			life = 0f;
			destroyed = true;
			burning = true;
			hit_time = 12f;
			fire(false);
			if (player) scene.getApp().addScore(100);
			trigger_destroy();
		}
	}
	
	/**
	 * One tick of the guns; returns the distance of what they hit, or -1.
	 */
	protected float shoot(float dtime)
	{
		// As the AA guns, nobody fires at the player while the scene hides it (a cutscene).
		if (target == null || (target == scene.getPlayer() && !scene.isShow_player())) return -1f;
		float[] m = matrix.getData();
		float d = PFunc.length(target.targetX() - x, target.targetY() - y, target.targetZ() - z);
		if (d < 25f && WOSUtils.raySphereIntersection(x, y, z, -m[8], -m[9], -m[10], target.targetX(), target.targetY(), target.targetZ(), 0.6f)
				&& PFunc.random1() >= target.getImprevisibility())
		{
			target.hit(0.4f * dtime, false);
			return d;
		}
		return -1f;
	}
	
	protected void checkGround()
	{
		if (y < scene.findHeight(x, z)) crash();
	}
	
	protected void crash()
	{
		if (!destroyed)
		{
			life = 0f;
			destroyed = true;
			trigger_destroy();
		}
		scene.makeExplosion(x, y, z);
		enable = false;
		fire(false);
		trigger_end();
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		// a destroyed aircraft spirals down
		if (destroyed) steer(-1f, 0.6f);
		else if (m_ai != null) m_ai.compute(dtime);
		
		float k = PFunc.fmin(1f, dtime / (8f * inertie));
		bank += (steer_head - bank) * k;
		climb += (steer_pitch - climb) * k;
		head -= bank * 2.5f * dtime;
		// an animation may leave it a turn round (a loop): back within [-180, 180) first
		pitch -= 360f * PFunc.floor((pitch + 180f) / 360f);
		pitch = PFunc.fmax(-60f, PFunc.fmin(60f, pitch + climb * 1.5f * dtime));
		roll = -bank * 45f;
		computeMatrix();
		
		// forward is the local -z axis, the matrix's third column negated
		float[] m = matrix.getData();
		float step = speed * throttle * dtime;
		x -= m[8] * step;
		y -= m[9] * step;
		z -= m[10] * step;
		m[12] = x;
		m[13] = y;
		m[14] = z;
		
		gun_hit = firing ? shoot(dtime) : -1f;
		gun_phase = (gun_phase + dtime) % 6f;
		hit_time -= dtime;
		
		for (int i = 3; i < 32; i += 4) puffs[i] += dtime;
		puff_time += dtime;
		if ((life < 50f || burning) && puff_time > 3f)
		{
			puff_time = 0f;
			puffs[puff_next] = x;
			puffs[puff_next + 1] = y;
			puffs[puff_next + 2] = z;
			puffs[puff_next + 3] = 0f;
			puff_next = (puff_next + 4) % 32;
		}
		
		checkGround();
	}
	
	@Override
	public void drawObject(GLAdapter gl, float dtime, CameraBasic camera)
	{
		drawMesh(gl, texture, object, true);
		float[] m = matrix.getData();
		
		// tracers every 6 units along the nose, up to what the guns hit
		if (firing)
		{
			float reach = gun_hit < 0f ? 12f : gun_hit;
			for (float d = gun_phase + 0.5f; d < reach; d += 6f)
			{
				gl.glPushMatrix();
				gl.glMultMatrix(matrix);
				gl.glTranslatef(0f, 0f, -d);
				gl.draw(fire_texture, bullet);
				gl.glPopMatrix();
			}
		}
		
		gl.glDepthMask(false);
		if (gun_hit >= 0f)
			drawPuff(gl, camera, fire_texture, impact_small, x - m[8] * gun_hit, y - m[9] * gun_hit, z - m[10] * gun_hit, 0.5f, 1f);
		if (hit_time > 0f)
			drawPuff(gl, camera, fire_texture, destroyed ? impact : impact_small, x, y, z, 0.5f, 1f);
		for (int i = 0; i < 32; i += 4)
			if (puffs[i + 3] < 24f)
				drawPuff(gl, camera, fire_texture, burning ? smoke : smoke_small, puffs[i], puffs[i + 1], puffs[i + 2], 0.2f + puffs[i + 3] * 0.02f, 1f - puffs[i + 3] / 24f);
		gl.glColor4f(1f, 1f, 1f, 1f);
		gl.glDepthMask(true);
	}
}
