/*
 * Single entry point that hands out the SoundPool-backed sound factory.
 */
package com.telrafen.wham;

public class Wham
{
	/*
	 * Creates a SoundFactory
	 */
	public static SoundFactory createSoundFactory()
	{
		return new AndroidSoundFactory();
	}
}
