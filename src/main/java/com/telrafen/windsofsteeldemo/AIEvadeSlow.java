package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.PFunc;

/**
 * How a slow aircraft evades once hit (Aircraft.loadAIEvade): for 90 ticks it banks half-way to a
 * side picked at random and eases its nose up and down, then goes back to its default AI where
 * that one left off.
 */
public class AIEvadeSlow extends AI
{
	private float time, side;
	
	@Override
	public void start()
	{
		super.start();
		time = 0f;
		side = PFunc.random1() < 0.5f ? -0.5f : 0.5f;
	}
	
	@Override
	public void compute(float dtime)
	{
		time += dtime;
		aircraft.steer(0.3f * (float)Math.sin(time * 0.1f), side);
		if (time > 90f) aircraft.m_ai = aircraft.m_ai_default;
	}
}
