package com.telrafen.wham;

/**
 * Loads samples by file name, without extension. unload releases every sample it loaded.
 */
public interface SoundFactory
{
	public abstract SoundSample loadSample(String filename);
	
	public abstract SoundSampleLoop loadSampleLoop(String filename);
	
	public abstract void unload();
}
