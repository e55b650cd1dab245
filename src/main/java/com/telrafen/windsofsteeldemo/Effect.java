package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;

/**
 * A title or message shown over the game for a time given in game ticks: up to three lines of text
 * at screen places (null lines are not drawn) and an optional HUD picture. With fade the text fades
 * in and out; a fade-out effect also darkens the whole screen as it runs. When its time is over it
 * fires its trigger listener (only if started with trigger), then its end listener, then its
 * destroy listener. stop() ends it at once and fires nothing.
 */
public class Effect extends Programmable
{
	/**
	 * Ticks the text takes to fade in, and again to fade out.
	 */
	private static final float FADE_TICKS = 25.0f;

	private boolean fadeout;
	private boolean running = false;
	private boolean fade;
	private boolean trigger;
	private float duration;
	private float time;

	private String[] lines = new String[3];
	private float[] places = new float[6];

	private Mesh image;
	private Texture image_texture;
	private float image_x, image_y;

	public Effect(boolean fadeout)
	{
		this.fadeout = fadeout;
	}

	public void start(boolean fade, float duration, String line1, float x1, float y1, String line2, float x2, float y2,
			String line3, float x3, float y3, boolean trigger)
	{
		start(fade, duration, line1, x1, y1, line2, x2, y2, line3, x3, y3, null, null, 0, 0, trigger);
	}

	/**
	 * The picture is drawn centred on (image_x, image_y), scaled like the HUD.
	 */
	public void start(boolean fade, float duration, String line1, float x1, float y1, String line2, float x2, float y2,
			String line3, float x3, float y3, Mesh image, Texture image_texture, float image_x, float image_y, boolean trigger)
	{
		this.fade = fade;
		this.duration = duration;
		this.trigger = trigger;
		lines[0] = line1;
		lines[1] = line2;
		lines[2] = line3;
		places[0] = x1;
		places[1] = y1;
		places[2] = x2;
		places[3] = y2;
		places[4] = x3;
		places[5] = y3;
		this.image = image;
		this.image_texture = image_texture;
		this.image_x = image_x;
		this.image_y = image_y;
		time = 0.0f;
		running = true;
	}

	public void stop()
	{
		running = false;
	}

	public boolean isRunning()
	{
		return running;
	}

	/**
	 * The lines on screen: the three slots while running (null slots stay null), none once ended.
	 */
	public String[] getLines()
	{
		return running ? lines : new String[0];
	}

	public void compute(float delta)
	{
		if(!running)
			return;

		time += delta;
		// Stopped before the listeners run, so any of them may start this effect again.
		if(time >= duration)
		{
			running = false;
			if(trigger)
				trigger_trigger();
			trigger_end();
			trigger_destroy();
		}
	}

	/**
	 * Runs under the ortho projection with the depth test off.
	 */
	public void draw(GLAdapter ga, SceneMap scene)
	{
		if(!running)
			return;

		float alpha = 1.0f;
		if(fade)
			alpha = PFunc.fmin(1.0f, PFunc.fmin(time, duration - time) / FADE_TICKS);

		if(fadeout)
		{
			// Black over the whole screen, opaque from half-way on.
			ga.glColor4f(0.0f, 0.0f, 0.0f, PFunc.fmin(1.0f, 2.0f * time / duration));
			ga.glPushMatrix();
			ga.glScalef(scene.getWidth(), scene.getHeight(), 1.0f);
			ga.draw(scene.getHud().getHud_texture(), scene.getHud().getHud_quad());
			ga.glPopMatrix();
		}

		ga.glColor4f(1.0f, 1.0f, 1.0f, alpha);
		for(int i = 0; i < 3; i++)
			if(lines[i] != null)
				scene.getText().draw(ga, lines[i], places[i * 2], places[i * 2 + 1], scene.getFw());

		if(image != null)
		{
			ga.glPushMatrix();
			ga.glTranslatef(image_x, image_y, 0.0f);
			ga.glScalef(scene.getFw(), scene.getFh(), 1.0f);
			ga.draw(image_texture, image);
			ga.glPopMatrix();
		}
		ga.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
}
