package com.telrafen.splash;

/**
 * Receives the two-finger gestures of TouchDispatcher: pinch and rotate amounts while they last,
 * then one gesture_end.
 */
public interface GestureListener
{
	public abstract void gesture(float pinch_value, float rotate_value);
	
	public abstract void gesture_end();
}
