/*
 * Runs on the GL thread. Each onDrawFrame first swaps in any scene requested through loadScene,
 * unloading the old one. It then times the frame and passes the tick delta to the current scene's
 * render. Input calls go to the current scene and are dropped while none is loaded.
 */
package com.telrafen.windsofsteeldemo;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Renderer implements GLSurfaceView.Renderer {
	/**
	 * Set by the constructor, so getRenderer returns the last renderer built.
	 */
	private static Renderer renderer = null;
	
	private long count = 0;
	private long lasttime = 0;
	private long oldtime = 0;
	
	private Scene scene = null;
	private Scene to_load = new SceneMenu();
	
	private int w;
	private int h;
	
	private Context context;
	
	public Renderer(Context context, GLSurfaceView GLView) {
		this.context = context;
		renderer = this;
	}
	
	public static Renderer getRenderer() {
		return renderer;
	}
	
	/**
	 * Only records the request; the swap happens at the next frame, on the GL thread, after
	 * onSurfaceChanged has given the size.
	 */
	public void loadScene(Scene new_scene) {
		to_load = new_scene;
	}
	
	public void fire(boolean fired) {
		if (scene != null)
			scene.fire(fired);
	}
	
	public void touch(int action, float gx, float gy) {
		if (scene != null)
			scene.onTouch(action, gx, gy);
	}
	
	public void menu() {
		if (scene != null)
			scene.menu();
	}
	
	public boolean isSceneMap() {
		return scene instanceof SceneMap;
	}
	
    public void onSurfaceCreated(GL10 g, EGLConfig config) {
    	g.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
    }

    public void onSurfaceChanged(GL10 g, int w, int h) {
    	this.w = w;
    	this.h = h;
    }
	
	public void onDrawFrame(GL10 g) {
		GL11 gl = (GL11)g;
		
		// load scene after surface creation
		if (to_load != null) {
			if (scene != null)
				scene.unload(gl);
			
			scene = to_load;
			scene.load(context, gl, w, h);

			Runtime.getRuntime().gc();
			System.gc();
			
			to_load = null;
			
			count = 0;
			lasttime = 0;
			oldtime = 0;
		}

		count++;

		// current time
		long time = System.nanoTime();
		
		// delta time
		float dtime = ((float)(time - lasttime)) / 26666666f;
		// Time is counted in ticks of 26666666 ns, so a 16.7 ms frame gives about 0.625. The first
		// frame after a load has no previous time and gets -100 instead.
		if (lasttime == 0) dtime = -100;
		lasttime = time;
		
		// reset the frame counter every two seconds
		if ((time - oldtime) > 2000000000L) {
			count = 0;
			oldtime = time;
		}
		
		scene.render(gl, dtime, time);
	}
}
