package com.telrafen.windsofsteeldemo;

/**
 * The scene's one-shot timer: fires its trigger listener once, after the given milliseconds of game
 * time (the frames' deltas, so a paused mission does not count). A new start replaces the pending
 * one, and trigger_reset leaves it nothing to fire.
 */
public class Timer extends Programmable
{
	/**
	 * Milliseconds in one game tick, the unit of the Loader's delta.
	 */
	public static final float TICK_MS = 26.666666f;

	private double remaining;
	private boolean running = false;

	public void start(double ms, OnTriggerListener listener)
	{
		setOnTriggerListener(listener);
		remaining = ms;
		running = true;
	}

	public void compute(float delta)
	{
		if(!running)
			return;

		remaining -= delta * TICK_MS;
		// Stopped before firing, so the listener may start the timer again.
		if(remaining <= 0)
		{
			running = false;
			trigger_trigger();
		}
	}
}
