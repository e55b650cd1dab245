package com.telrafen.windsofsteeldemo;

import android.opengl.GLSurfaceView;

import com.telrafen.putils.AndroidResources;
import com.telrafen.putils.PResourceManager;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs on the GL thread. Once the surface exists it opens the packed resources and starts the app
 * on its menu; then each frame the app's Loader draws at the surface size: the loading screen,
 * then the menu or a mission.
 */
public class MyGLRenderer implements GLSurfaceView.Renderer
{
	private App app;
	private int width;
	private int height;
	
	public MyGLRenderer(App app)
	{
		this.app = app;
	}
	
	@Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config)
	{
		AndroidResources.setAssetManager(app.getContext().getAssets());
		AndroidResources.setContext(app.getContext());
		PResourceManager.init();
		app.start();
	}
	
	@Override
	public void onSurfaceChanged(GL10 unused, int width, int height)
	{
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void onDrawFrame(GL10 unused)
	{
		app.getLoader().draw(width, height);
	}
}
