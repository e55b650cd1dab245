package com.telrafen.windsofsteeldemo;

/**
 * Told when a Programmable is ended (trigger_end).
 */
public interface OnEndListener {
	public abstract void onEnd(Programmable sender);
}
