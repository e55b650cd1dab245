package com.telrafen.windsofsteeldemo;

/**
 * Told when a Programmable is triggered (trigger_trigger).
 */
public interface OnTriggerListener {
	public abstract void onTrigger(Programmable sender);
}
