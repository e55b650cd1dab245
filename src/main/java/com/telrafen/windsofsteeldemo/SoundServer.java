package com.telrafen.windsofsteeldemo;

import android.content.Context;

import com.telrafen.putils.AndroidResources;
import com.telrafen.wham.SoundFactory;
import com.telrafen.wham.SoundSample;
import com.telrafen.wham.SoundSampleLoop;
import com.telrafen.wham.Wham;
import com.telrafen.wham.WhamPlayer;

/**
 * The game's sounds, played through wham: the intro music and the menu buttons, and in the
 * missions the engine and gun loops, explosions and the bomb whistle. One instance, made by init
 * and reached through getSoundServer. Nothing plays while PacificActivity.sound is off.
 */
public class SoundServer
{
	private static SoundServer sound_server = null;
	
	private SoundFactory factory;
	private WhamPlayer music;
	private boolean intro = false;
	
	private SoundSample button;
	private SoundSample button2;
	private SoundSample explosion;
	private SoundSample whistle;
	private SoundSampleLoop engine;
	private SoundSampleLoop guns;
	
	/**
	 * Loads the samples from the assets of the context. Does nothing while an instance exists, so
	 * it can run on every start and resume; release lets the next call load them again.
	 */
	static public void init(Context context)
	{
		if (sound_server != null)
			return;
		AndroidResources.setAssetManager(context.getAssets());
		sound_server = new SoundServer();
	}
	
	static public SoundServer getSoundServer()
	{
		return sound_server;
	}
	
	private SoundServer()
	{
		factory = Wham.createSoundFactory();
		music = new WhamPlayer();
		button = factory.loadSample("button");
		button2 = factory.loadSample("button2");
		explosion = factory.loadSample("explosion");
		whistle = factory.loadSample("whistle");
		engine = factory.loadSampleLoop("engine");
		guns = factory.loadSampleLoop("guns");
	}
	
	public boolean hasSound()
	{
		return PacificActivity.sound;
	}
	
	/**
	 * Switching off silences the music and the loops at once; switching on plays nothing until
	 * the next play call.
	 */
	public void toggleSound()
	{
		PacificActivity.sound = !PacificActivity.sound;
		if (!PacificActivity.sound)
		{
			stopIntro();
			stopEngine();
			stopGuns();
		}
	}
	
	/** The intro music loops until stopIntro. */
	public void playIntro()
	{
		if (!PacificActivity.sound)
			return;
		music.play("intro", 1.0f, 1.0f, true);
		intro = true;
	}
	
	public void stopIntro()
	{
		if (intro)
			music.stop();
		intro = false;
	}
	
	public void playButton()
	{
		if (PacificActivity.sound)
			button.play(1.0f, 1.0f);
	}
	
	public void playButton2()
	{
		if (PacificActivity.sound)
			button2.play(1.0f, 1.0f);
	}
	
	/**
	 * Starts the engine loop, or changes its volume when it already runs. level is the volume,
	 * 0 to 1.
	 */
	public void startEngine(float level)
	{
		if (!PacificActivity.sound)
			return;
		engine.play(level, level);
		engine.setVolume(level, level);
	}
	
	public void stopEngine()
	{
		engine.stop();
	}
	
	/**
	 * Starts the guns loop; it plays until stopGuns.
	 */
	public void startGuns()
	{
		if (PacificActivity.sound && !guns.isPlaying())
			guns.play(1.0f, 1.0f);
	}
	
	public void stopGuns()
	{
		guns.stop();
	}
	
	public void makeExplosion(float volume)
	{
		if (PacificActivity.sound)
			explosion.play(volume, volume);
	}
	
	public void makeWhistle()
	{
		if (PacificActivity.sound)
			whistle.play(1.0f, 1.0f);
	}
	
	/**
	 * Stops the music and frees the samples. The instance is dropped, so init loads a new one.
	 */
	public void release()
	{
		stopIntro();
		factory.unload();
		sound_server = null;
	}
}
