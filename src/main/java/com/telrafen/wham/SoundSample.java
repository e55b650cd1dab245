package com.telrafen.wham;

/**
 * A sound played once per play call. It has the same controls as a loop.
 */
public interface SoundSample extends SoundSampleLoop
{
}
