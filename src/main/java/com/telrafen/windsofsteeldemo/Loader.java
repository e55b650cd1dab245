/*
 * Shows a loading splash while swapping in a Loadable, spreading the work over successive draw
 * calls. The first draw loads the loader's own texture, image pool and splash. After loadLoadable,
 * one frame draws only the splash; the next unloads the previous Loadable, loads the new one with
 * the surface size and draws the splash again. After that, every draw forwards to the current
 * Loadable with a delta in timer ticks.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.RenderUtils;
import com.telrafen.mermaid.TexturePool;
import com.telrafen.putils.PFunc;
import com.telrafen.splash.ImagePool;
import com.telrafen.splash.Splash;
import com.telrafen.splash.SplashContext;
import com.telrafen.splash.SplashFactory;

public class Loader
{
	// Toujours charger ui_load
	private SplashContext splash_context;
	private TexturePool texture_pool;
	private Splash splash_loading;
	
	private boolean loaded = false;
	
	// Chargement d'un loadable
	private Loadable loadable;
	private Loadable toloadable;
	private double lasttime;
	private boolean loadable_loaded = false;
	private boolean loadable_preloaded = false;
	
	public boolean pause()
	{
		// Delegates to the current Loadable; false when none has been loaded yet.
		if(loadable != null) return loadable.pause();
		return false;
	}
	
	public void load()
	{
		texture_pool = new TexturePool();
		texture_pool.create("ui/ui_load");
		texture_pool.load();
		
		splash_context = new SplashContext(texture_pool);
		
		ImagePool pool = new ImagePool(splash_context);
		pool.load("ui/ui_load.im");
		splash_loading = new SplashFactory(splash_context, pool, null).load("ui/menuloading.sp");
	}

	public void unload()
	{
		texture_pool.unload();
		splash_context.unload();
	}
	
	
	/**
	 * Only records the target and clears both flags; the real swap happens over the next two draw
	 * calls.
	 */
	public void loadLoadable(Loadable toloadable)
	{
		loadable_loaded = false;
		loadable_preloaded = false;

		this.toloadable = toloadable;
	}
	
	public void draw(int width, int height)
	{
		// Loaded lazily inside the first draw, not in the constructor.
		if(!loaded)
		{
			load();
			loaded = true;
		}
		
		if(!loadable_loaded)
		{
			// The splash was already drawn on the previous frame, so it is on screen while this
			// load runs.
			if(loadable_preloaded)
			{
				if(loadable != null)
				{
					loadable.unload();
					loadable = null;
				}
				// loadLoadable must have been called by the second draw, since toloadable is
				// loaded here without a null check.
				loadable = toloadable;
				loadable.load(width, height);
				loadable_loaded = true;
			}
			
			// Afficher l'écran de chargement
			RenderUtils.initRendering();
			RenderUtils.initViewport(0, 0, width, height);
			RenderUtils.clearColorDepth();
			splash_context.layout(0, 0, width, height);
			splash_loading.layout(splash_context, 0, 0, width, height);
			splash_context.bind();
			splash_loading.draw(splash_context, 0);
			splash_context.unbind();
			
			loadable_preloaded = true;
		}
		else
		{
			double time = PFunc.milliTime();
			double delta;
			// A delta of -100 marks the first forwarded frame, which has no earlier time to
			// measure from; after that, 50 ms between frames gives 50 divided by Timer.TICK_MS
			// ticks.
			if(lasttime == 0)
				delta = -100.0;
			else
				delta = (time - lasttime) / Timer.TICK_MS;
			lasttime = time;
			
			loadable.draw((float)delta, time);
		}
	}
}
