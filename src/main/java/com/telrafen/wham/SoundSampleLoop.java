/*
 * Controls a sample that plays on repeat: start or resume it with per-channel volume, stop it,
 * change its volume and rate, and ask whether it is playing.
 */
package com.telrafen.wham;

public interface SoundSampleLoop
{
	public abstract void play(float left_volume, float right_volume);
	
	public abstract void stop();

	public abstract void setVolume(float left_volume, float right_volume);

	public abstract void setRate(float rate);

	public abstract boolean isPlaying();
}
