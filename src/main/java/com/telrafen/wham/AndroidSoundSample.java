/*
 * Drives one SoundPool sample through the stream it last started, and ignores play, stop and
 * volume calls until the factory's load callback calls setReady. A looping sample starts one
 * endless stream the first time it plays and afterwards pauses and resumes that same stream. A
 * one-shot sample starts a new stream on every play and stops it on stop. Only the looping path
 * sets playing, so a one-shot sample always reports false from isPlaying and can overlap itself.
 */
package com.telrafen.wham;

import android.media.SoundPool;
import android.util.Log;

public class AndroidSoundSample implements SoundSample,SoundSampleLoop
{
	private SoundPool pool;
	private int id;
	private boolean ready, playing;
	private boolean should_loop;
	/**
	 * -1 means no stream started yet, or a one-shot stream that was stopped.
	 */
	private int stream_id;
	
	public AndroidSoundSample(SoundPool pool, int id, boolean should_loop)
	{
		this.pool = pool;
		this.id = id;
		this.ready = false;
		this.playing = false;
		this.should_loop = should_loop;
		this.stream_id = -1;
	}
	
	public int getId()
	{
		return id;
	}

	public void setReady()
	{
		ready = true;
	}

	@Override
	public void play(float left_volume, float right_volume)
	{
		if(!ready) return;
		// For loops this keeps a second play from starting a parallel endless stream.
		if(playing) return;
		
		if(should_loop)
		{
			this.playing = true;
			if(stream_id < 0)
			{
				// Priority 1, loop -1 repeats forever, rate 1 is normal speed.
				stream_id = pool.play(id, left_volume, right_volume, 1, -1, 1);
				Log.d("SP", "START LOOP "+stream_id+" "+left_volume+" "+right_volume);
			}
			else
			{
				// The paused stream keeps its place; the new volumes are logged but not applied
				// here.
				pool.resume(stream_id);
				Log.d("SP", "RESUME LOOP "+stream_id+" "+left_volume+" "+right_volume);
			}
		}
		else
		{
			// Loop 0 plays the sample once.
			stream_id = pool.play(id, left_volume, right_volume, 0, 0, 1);
			Log.d("SP", "START SIMPLE "+stream_id+" "+left_volume+" "+right_volume);
		}
	}
	
	@Override
	public void stop()
	{
		if(!ready) return;

		if(should_loop)
		{
			// Pausing rather than stopping keeps stream_id valid, so the next play resumes this
			// stream.
			pool.pause(stream_id);
		}
		else
		{
			pool.stop(stream_id);
			stream_id = -1;
		}
		
		playing = false;
	}

	@Override
	public void setVolume(float left_volume, float right_volume)
	{
		if(!ready) return;
		pool.setVolume(stream_id, left_volume, right_volume);
	}

	@Override
	public void setRate(float rate)
	{
		pool.setRate(stream_id, rate);
	}
	
	@Override
	public boolean isPlaying()
	{
		return playing;
	}
}
