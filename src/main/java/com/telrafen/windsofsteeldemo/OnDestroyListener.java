package com.telrafen.windsofsteeldemo;

/**
 * Told when a Programmable is destroyed (trigger_destroy).
 */
public interface OnDestroyListener {
	public abstract void onDestroy(Programmable sender);
}
