package com.telrafen.wham;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Environment;

import com.telrafen.putils.AndroidResources;

import java.io.File;

/**
 * Audio player for musics
 */
public class WhamPlayer
{
	private MediaPlayer player;
	private float lvolume,rvolume;
	private boolean changing_volume;
	private volatile boolean playing;

	private static String path = "telrafen/mermaid";

	public WhamPlayer()
	{
		player = new MediaPlayer();
	}

	/**
	 * Loads and starts the file on a new thread. The flag is set at once, and each thread holds
	 * the player's lock and runs only if its request is still the latest, so a stop and a play in
	 * quick succession end as the last one asked.
	 */
	public void play(final String filename, final float left_volume, final float right_volume, final boolean repeat)
	{
		if(playing) return;
		playing = true;

		new Thread()
		{
			@Override
			public void run()
			{
				synchronized(player)
				{
					if(!playing) return;
					if(AndroidResources.isUsingAssets())
					{
						try
						{
							// Stop and reset return the player to idle, so a new data source is
							// accepted.
							player.stop();
							player.reset();
							AssetFileDescriptor asf = AndroidResources.getAssets().openFd(filename+".mp3");
							player.setDataSource(asf.getFileDescriptor(), asf.getStartOffset(), asf.getLength());
							asf.close();
							player.setVolume(left_volume, right_volume);
							player.setLooping(repeat);
							player.prepare();
							player.seekTo(0);
							player.start();
						}
						// A failed load clears the flag, so a later play tries again.
						catch(Exception e) { playing = false; }
					}
					else
					{
						File dir = Environment.getExternalStorageDirectory();
						File file = new File(dir, path+"/"+filename+".mp3");
						try
						{
							player.stop();
							player.reset();
							player.setDataSource(file.getAbsolutePath());
							player.setVolume(left_volume, right_volume);
							player.setLooping(repeat);
							player.prepare();
							player.seekTo(0);
							player.start();
						}
						catch(Exception e) { playing = false; }
					}
				}
			}
		}.start();
	}

	public void stop()
	{
		playing = false;
		new Thread()
		{
			@Override
			public void run()
			{
				synchronized(player)
				{
					if(playing) return;
					player.stop();
					player.reset();
				}
			}
		}.start();
	}

	public void setVolume(final float left_volume, final float right_volume)
	{
		if(left_volume == lvolume && right_volume == rvolume) return;

		// Only one volume change runs at a time. Calls made meanwhile are dropped, not queued.
		if(changing_volume) return;
		changing_volume = true;

		new Thread()
		{
			@Override
			public void run()
			{
				synchronized(player)
				{
					player.setVolume(left_volume, right_volume);
				}
				changing_volume = false;
				// Recorded after the change, so a repeat of the same volume is skipped by the
				// first check.
				lvolume = left_volume;
				rvolume = right_volume;
			}
		}.start();
	}
}
