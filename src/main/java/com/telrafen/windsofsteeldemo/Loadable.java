/*
 * Screen that Loader loads with the surface size, draws each frame with a delta in timer ticks and
 * the current time, and unloads when another replaces it.
 */
package com.telrafen.windsofsteeldemo;

public interface Loadable
{
	public abstract boolean pause();
	
	public abstract void load(int width, int height);
	
	public abstract void unload();
	
	public abstract void draw(float delta, double time);
}
