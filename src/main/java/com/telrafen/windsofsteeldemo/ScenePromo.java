/*
 * Shows a six-slide promotional sequence, then leads either back to the menu or out to a store
 * page. load(Context, GL11, int, int) sets up a 2D orthographic GL state, loads two objects and
 * three textures, and builds two buttons; touches are ignored while loading is true. onTouch
 * advances show_sc, and render draws the slide it selects. A scene chosen through load(Scene)
 * takes two frames to hand over: the first render only sets show_loading, and the next passes
 * to_load to the renderer.
 */
package com.telrafen.windsofsteeldemo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.microedition.khronos.opengles.GL11;

public class ScenePromo extends Scene
{	
	private Text text = new Text();
	private float fw, fh;
	private int width, height;
		
	private Button cpmbd_next, cpmbd_cancel;
	private Scene to_load = null;
	
	private int sc1_tex;	
	private int sc2_tex;	
	private int sc3_tex;	
	private boolean show_loading = false;
	private boolean loading = true;
	/**
	 * Slide number: 1 to 6 draw a slide, while 0 draws nothing and ignores touches.
	 */
	private int show_sc = 1;
	
	private Object sc1 = null;
	private Object sc2 = null;
	
	public void onTouch(int action, float mx, float my)
	{
		if (loading) return;
		if (to_load != null) return;
		if (show_sc == 0) return;
		
		// On the last slide cancel is tested first, so a touch it accepts never reaches next. Next
		// launches a VIEW intent for the URI and finishes the activity.
		if (show_sc == 6)
		{
			if (cpmbd_cancel.onTouch(action, mx, my))
			{
				show_sc = 0;
				load(new SceneMenu());
			}
			else
			if (cpmbd_next.onTouch(action, mx, my))
			{				
				Intent launchBrowser = new Intent("android.intent.action.VIEW", 
						Uri.parse("market://details?id=com.telrafen.pmbddemo"));
				PacificActivity.me.startActivity(launchBrowser);
				PacificActivity.me.finish();
			}
		}
		else
		{
			if (cpmbd_next.onTouch(action, mx, my))
			{	
				// On slides 1 to 5 the next button steps to the following slide.
				show_sc++;
				if (show_sc > 6)
				{
					show_sc = 0;
				}
			}
		}
	}
	
	public void fire(boolean firing)
	{
		
	}
	
	public void menu()
	{
		
	}
	
	public void load(Scene scn)
	{
		to_load = scn;
		// Cleared so render waits one frame before handing the scene over.
		show_loading = false;
	}
	
	public void load(Context context, GL11 gl, int w, int h)
	{
		loading = true;
		width = w;
		height = h;
		// Scale factors from a 480×320 layout; a 960×640 surface gives fw = fh = 2.
		fw = ((float)width)/480.f;
		fh = ((float)height)/320.f;
		init(10000, 10000);
		
		gl.glViewport(0, 0, w, h);
		gl.glEnable(GL11.GL_TEXTURE_2D);
		gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
		gl.glActiveTexture(GL11.GL_TEXTURE0);
		gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			
		gl.glEnable(GL11.GL_TEXTURE_2D);
		gl.glEnable(GL11.GL_CULL_FACE);
		gl.glFrontFace(GL11.GL_CCW);
		gl.glCullFace(GL11.GL_BACK);
		gl.glShadeModel(GL11.GL_SMOOTH);
		gl.glDisable(GL11.GL_DEPTH_TEST);
			
		sc1 = loadObject(context, R.raw.sc1_obj);
		sc2 = loadObject(context, R.raw.sc2_obj);
		
		sc1_tex = loadTexture(context, gl, R.drawable.sc1, false);
		sc2_tex = loadTexture(context, gl, R.drawable.sc2, false);
		sc3_tex = loadTexture(context, gl, R.drawable.sc3, false);
		
		cpmbd_next = new Button(null, width/2, height/2, width, height, fw, fh, text, null, 0);
		cpmbd_cancel = new Button(null, width/4, height/2, width/2, height, fw, fh, text, null, 0);
		
		text.load(context, this, gl);
		
		createBuffers(gl);

		// interleaved vertices: 3 floats position, then 2 floats texture coordinates
   		gl.glVertexPointer(3, GL11.GL_FLOAT, 20, 0);
		gl.glTexCoordPointer(2, GL11.GL_FLOAT, 20, 12);

		gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		
		gl.glDisableClientState(GL11.GL_NORMAL_ARRAY); //disable normal array
		
		gl.glDisable(GL11.GL_LIGHTING);
		
		gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL11.GL_BLEND);
		
		gl.glMatrixMode(GL11.GL_PROJECTION);
		gl.glLoadIdentity();
		// Top and bottom are swapped, so the origin is the top-left corner and y grows downward,
		// matching touch coordinates.
		gl.glOrthof(0, w, h, 0, -1, 1);
		gl.glMatrixMode(GL11.GL_MODELVIEW);
		gl.glLoadIdentity();
		
		gl.glClearColor(0.f, 0.f, 0.f, 1.f);
		
		to_load = null;
		show_loading = false;
		
		// Cleared last, so touches are accepted only once everything above is loaded.
		loading = false;
	}
	
	public void unload(GL11 gl)
	{
		deleteBuffers(gl);
		
		deleteTexture(gl, sc1_tex);
		deleteTexture(gl, sc2_tex);
		deleteTexture(gl, sc3_tex);
		
		PacificActivity.stopIntro();
				
		release();
	}
	
	public void render(GL11 gl, float dtime, long time) 
	{	
		gl.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		
		// A negative dtime clears the screen and draws nothing.
		if (dtime < 0) return;
    		    	        	
		gl.glLoadIdentity();
		
		if (to_load != null)
		{
			if (show_loading)
			{
				Renderer.getRenderer().loadScene(to_load);
			}
			
			show_loading = true;
		}
		else
		if (show_sc != 0)
		{
			Object sc = sc1;
			int sc_tex = sc1_tex;
			
			// The texture changes every two slides and the object alternates: 1→(sc1_tex, sc1),
			// 2→(sc1_tex, sc2), 3→(sc2_tex, sc1), 4→(sc2_tex, sc2), 5→(sc3_tex, sc1), 6→(sc3_tex,
			// sc2); any other value falls back to slide 1.
			switch (show_sc)
			{
			case 1:
			default:
				sc_tex = sc1_tex;
				sc = sc1;
				break;
			case 2:
				sc_tex = sc1_tex;
				sc = sc2;
				break;
			case 3:
				sc_tex = sc2_tex;
				sc = sc1;
				break;
			case 4:
				sc_tex = sc2_tex;
				sc = sc2;
				break;
			case 5:
				sc_tex = sc3_tex;
				sc = sc1;
				break;
			case 6:
				sc_tex = sc3_tex;
				sc = sc2;
				break;
			}
			
			gl.glScalef(((float)width)/480.f, ((float)height)/320.f, 1.f);
			gl.glBindTexture(GL11.GL_TEXTURE_2D, sc_tex);
			gl.glDrawElements(GL11.GL_TRIANGLES, sc.size, GL11.GL_UNSIGNED_SHORT, sc.offset);
			
			gl.glLoadIdentity();
		}
	}
}
