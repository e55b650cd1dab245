package com.telrafen.windsofsteeldemo;

/**
 * Player that reports its moves to the Programmable listeners. Each listener fires before the move
 * itself runs. Held at full bank it rolls once round to that side (rollLeft, rollRight); held in
 * its steepest climb it goes on over the top into a loop (loopUp). A crash reports no end.
 */
public class PlayerTrainer extends Player {
	private static final float ROLL_TICKS = 40f;
	private static final float LOOP_TICKS = 100f;
	
	// the move under way: degrees round (a roll's sign is its side), its ticks and the ticks left
	private float turn, length, left;
	private boolean loop;
	
	public PlayerTrainer(SceneMap scene) {
		super(scene);
	}
	
	public void rollLeft()
	{
		trigger_trigger();
		move(false, 360f, ROLL_TICKS);
	}	
	
	public void rollRight()
	{
		trigger_trigger();
		move(false, -360f, ROLL_TICKS);
	}
	
	public void loopUp()
	{
		// A loop up reports an end, while rolls report a trigger.
		trigger_end();
		move(true, 300f, LOOP_TICKS);
	}
	
	private void move(boolean loop, float turn, float length)
	{
		this.loop = loop;
		this.turn = turn;
		this.length = length;
		left = length;
	}
	
	@Override
	public void initTransf(float[] transf)
	{
		left = 0f;
		super.initTransf(transf);
	}
	
	@Override
	protected void crash()
	{
		setOnEndListener(null);
		super.crash();
	}
	
	@Override
	public void computeObjectMovement(float dtime)
	{
		float px = x, py = y, pz = z;
		super.computeObjectMovement(dtime);
		if (!enable || destroyed) return;
		if (left <= 0f)
		{
			if (bank > 0.95f) rollRight();
			else if (bank < -0.95f) rollLeft();
			else if (pitch >= 60f) loopUp();
			return;
		}
		left = Math.max(left - dtime, 0f);
		float done = turn * (1f - left / length);
		if (!loop)
		{
			roll += done;
			computeMatrix();
			return;
		}
		// the nose goes on past the 60 degrees of a climb, and the flight follows it
		pitch = (60f + done) % 360f;
		computeMatrix();
		float[] m = matrix.getData();
		float step = getSpeed() * dtime;
		x = px - m[8] * step;
		y = py - m[9] * step;
		z = pz - m[10] * step;
		computeMatrix();
		checkGround();
	}
}
