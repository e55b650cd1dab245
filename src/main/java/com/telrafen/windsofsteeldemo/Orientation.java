package com.telrafen.windsofsteeldemo;

/**
 * The device's tilt as the scenes read it. compute smooths it once a frame with the frame's
 * delta; getPitch and getHead then give it in [-1, 1].
 */
public interface Orientation
{
	public abstract void compute(float dt);
	
	public abstract float getPitch();
	
	public abstract float getHead();
}
