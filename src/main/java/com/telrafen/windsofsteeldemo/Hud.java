package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.mermaid.Vector;
import com.telrafen.putils.PFunc;

/**
 * The flight display over the 3D view, laid out for 800x480 and scaled by the scene's fw/fh: fire
 * and bomb buttons, the gun sight (gun mode) or the height above ground (altitude mode), a marker on
 * the target (kept on the screen's edge when the target is off screen), the player's life, and an
 * optional progress bar with a four-digit counter. Off, it shows and accepts nothing. Under
 * progress bar 6 the counter is a clock (mm:ss) that counts down in game time while the HUD is on
 * (not through a cutscene) and fires the trigger listener at 00:00; under the other bars it shows
 * "a of b" (the first two values), once the scene has given them.
 */
public class Hud extends Programmable
{
	private static final int MODE_OFF = 0;
	private static final int MODE_GUN = 1;
	private static final int MODE_ALT = 2;
	private static final int BAR_CLOCK = 6;

	private SceneMap scene;

	private Mesh hud_bt_fire, hud_bt_bomb, hud_target, hud_sight, hud_quad;
	private Texture hud_texture;

	private int mode = MODE_OFF;
	private int weapons = 1;
	private Targetable target;

	private int progress_bar = 0;
	private float progress, progress_full;
	private int[] counter = new int[4];
	private float clock;

	private Vector world = new Vector();
	private Vector screen = new Vector();

	public Hud(SceneMap scene)
	{
		this.scene = scene;
	}

	public void load(GLAdapter ga)
	{
		hud_bt_fire = ga.loadMesh("g/hud_bt_fire.me", false);
		hud_bt_bomb = ga.loadMesh("g/hud_bt_bomb.me", false);
		hud_target = ga.loadMesh("g/hud_target.me", false);
		hud_sight = ga.loadMesh("g/hud_sight.me", false);
		hud_quad = ga.loadMesh("g/hud_quad.me", false);
		hud_texture = ga.loadTexture("g/hud");
	}

	public Mesh getHud_bt_fire()
	{
		return hud_bt_fire;
	}

	public Mesh getHud_bt_bomb()
	{
		return hud_bt_bomb;
	}

	public Texture getHud_texture()
	{
		return hud_texture;
	}

	/**
	 * The unit square (0,0)-(1,1), for bars and screen fades.
	 */
	public Mesh getHud_quad()
	{
		return hud_quad;
	}

	/**
	 * The weapons of the mission's aircraft: 1 guns only, more for guns and a second weapon.
	 */
	public void initMode(int weapons)
	{
		this.weapons = weapons;
	}

	public void off()
	{
		mode = MODE_OFF;
	}

	public void setModeGun()
	{
		mode = MODE_GUN;
	}

	public void setModeAlt()
	{
		mode = MODE_ALT;
	}

	public boolean isOn()
	{
		return mode != MODE_OFF;
	}

	public void target(Targetable target)
	{
		this.target = target;
	}

	public Targetable getTarget()
	{
		return target;
	}

	/**
	 * 0 hides the bar. The first progress value given after this call fills the bar.
	 */
	public void setProgressBar(int progress_bar)
	{
		this.progress_bar = progress_bar;
		progress_full = 0.0f;
	}

	public void progress(float value)
	{
		if(progress_full == 0.0f)
			progress_full = value;
		progress = value;
	}

	public void setCounter(int a, int b, int c, int d)
	{
		counter[0] = a;
		counter[1] = b;
		counter[2] = c;
		counter[3] = d;
		// As a clock: a b minutes, c d seconds.
		clock = (a * 10 + b) * 60 + c * 10 + d;
	}

	public boolean hasBomb()
	{
		return weapons > 1 && scene.isShow_bomb();
	}

	public boolean isFire(float x, float y)
	{
		return isOn() && near(x, y, 720.0f, 400.0f);
	}

	public boolean isBomb(float x, float y)
	{
		return isOn() && hasBomb() && near(x, y, 80.0f, 400.0f);
	}

	private boolean near(float x, float y, float cx, float cy)
	{
		return PFunc.length(x - cx * scene.getFw(), y - cy * scene.getFh(), 0.0f) < 60.0f * scene.getFw();
	}

	public void compute(float delta)
	{
		if(progress_bar == BAR_CLOCK && clock > 0.0f && isOn())
		{
			clock -= delta * Timer.TICK_MS / 1000.0f;
			if(clock <= 0.0f)
			{
				clock = 0.0f;
				trigger_trigger();
			}
		}
	}

	/**
	 * Runs under the ortho projection with the depth test off; camera is the one the view uses.
	 */
	public void draw(GLAdapter ga, CameraBasic camera)
	{
		if(mode == MODE_OFF)
			return;

		float fw = scene.getFw();
		float fh = scene.getFh();
		float w = scene.getWidth();
		float h = scene.getHeight();
		Player player = scene.getPlayer();
		PacificText text = scene.getText();

		if(target != null)
		{
			world.set(target.targetX(), target.targetY(), target.targetZ(), 1.0f);
			ga.worldToScreen(camera, screen, world);
			float x = screen.x();
			float y = screen.y();
			// Behind the camera the projection mirrors the point.
			if(screen.z() > 1.0f)
			{
				x = w - x;
				y = h - y;
			}
			ga.glColor4f(1.0f, 0.0f, 0.0f, 0.6f);
			drawAt(ga, hud_target, PFunc.fmin(PFunc.fmax(x, 20.0f * fw), w - 20.0f * fw), PFunc.fmin(PFunc.fmax(y, 20.0f * fh), h - 20.0f * fh));
		}

		ga.glColor4f(1.0f, 1.0f, 1.0f, 0.6f);
		if(mode == MODE_GUN)
			drawAt(ga, hud_sight, w / 2.0f, h / 2.0f);
		else
			text.draw(ga, PFunc.strcat("ALT ", PFunc.int2str((int)(player.getY() - scene.findHeight(player.getX(), player.getZ())))), 20.0f * fw, 40.0f * fh, fw);

		ga.glColor4f(1.0f, 0.0f, 0.0f, 0.8f);
		bar(ga, 20.0f * fw, 15.0f * fh, 200.0f * fw * PFunc.fmax(player.getLife(), 0.0f) / 100.0f, 10.0f * fh);

		if(progress_bar != 0)
		{
			ga.glColor4f(1.0f, 1.0f, 1.0f, 0.8f);
			if(progress_full != 0.0f)
				bar(ga, 300.0f * fw, 15.0f * fh, 200.0f * fw * PFunc.fmax(progress, 0.0f) / progress_full, 10.0f * fh);
			String count;
			if(progress_bar == BAR_CLOCK)
			{
				int s = (int)PFunc.ceil(clock);
				count = PFunc.strcat(PFunc.int2str(s / 600), PFunc.int2str(s / 60 % 10), ":", PFunc.strcat(PFunc.int2str(s % 60 / 10), PFunc.int2str(s % 10)));
			}
			else
				count = counter[1] == 0 ? "" : PFunc.strcat(PFunc.int2str(counter[0]), " of ", PFunc.int2str(counter[1]));
			text.draw(ga, count, 520.0f * fw, 8.0f * fh, fw);
		}

		ga.glColor4f(1.0f, 0.0f, 0.0f, 0.6f);
		drawAt(ga, hud_bt_fire, 720.0f * fw, 400.0f * fh);
		if(hasBomb())
		{
			ga.glColor4f(0.6f, 0.6f, 0.6f, 0.6f);
			drawAt(ga, hud_bt_bomb, 80.0f * fw, 400.0f * fh);
		}
		ga.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}

	private void drawAt(GLAdapter ga, Mesh mesh, float x, float y)
	{
		ga.glPushMatrix();
		ga.glTranslatef(x, y, 0.0f);
		ga.glScalef(scene.getFw(), scene.getFh(), 1.0f);
		ga.draw(hud_texture, mesh);
		ga.glPopMatrix();
	}

	private void bar(GLAdapter ga, float x, float y, float w, float h)
	{
		ga.glPushMatrix();
		ga.glTranslatef(x, y, 0.0f);
		ga.glScalef(w, h, 1.0f);
		ga.draw(hud_texture, hud_quad);
		ga.glPopMatrix();
	}
}
