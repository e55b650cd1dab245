/*
 * Loads WAV samples into one shared SoundPool, from the app's assets or from the telrafen/mermaid
 * folder under external storage, and wraps each pool sample id in an AndroidSoundSample kept in a
 * map keyed by that id. The pool reports finished decodes through onLoadComplete, and a success
 * status marks the matching sample ready, which is what lets its play, stop and volume calls take
 * effect. loadSample and loadSampleLoop differ only in the loop flag they pass, and unload
 * releases the pool that every sample shares.
 */
package com.telrafen.wham;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.util.SparseArray;

import com.telrafen.putils.AndroidResources;

import java.io.File;
import java.io.IOException;

public class AndroidSoundFactory implements SoundFactory,SoundPool.OnLoadCompleteListener
{
	private SoundPool pool;
	
	/**
	 * Keyed by the id that pool.load returned, so the load callback can find the sample by the id
	 * it reports.
	 */
	private SparseArray<AndroidSoundSample> samples;

	private static String path = "telrafen/mermaid";

	public AndroidSoundFactory()
	{
		// At most 8 streams play at once, on the music stream, with a quality argument of 0.
		pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		pool.setOnLoadCompleteListener(this);
		samples = new SparseArray<AndroidSoundSample>();
	}
	
	private AndroidSoundSample loadAndroidSample(String filename, boolean loop)
	{
		// Stays -1 if opening the asset throws, and the sample is then built and stored under -1.
		int id = -1;
		
		if(AndroidResources.isUsingAssets())
		{
			try {
				AssetFileDescriptor asf = AndroidResources.getAssets().openFd(filename+".wav");
				id = pool.load(asf, 1);
				asf.close();
			} catch (IOException e) {}
		}
		else
		{
			File dir = Environment.getExternalStorageDirectory();
			File file = new File(dir, path+"/"+filename+".wav");
			id = pool.load(file.getAbsolutePath(), 1);
		}

		// Each sample gets the shared pool, so releasing the pool in unload affects every sample
		// this factory made.
		AndroidSoundSample s = new AndroidSoundSample(pool, id, loop);
		samples.put(id, s);
		return s;
	}

	@Override
	public SoundSample loadSample(String filename)
	{
		return loadAndroidSample(filename, false);
	}

	@Override
	public SoundSampleLoop loadSampleLoop(String filename)
	{
		return loadAndroidSample(filename, true);
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		// Status 0 is SoundPool's success code; samples whose load fails are never marked ready
		// and ignore play.
		if(status == 0)
		{
			samples.get(sampleId).setReady();
		}
	}

	@Override
	public void unload()
	{
		pool.release();
	}

}
