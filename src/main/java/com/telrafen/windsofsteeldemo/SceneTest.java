/*
 * Draws one textured model inside a sky built from three meshes, as a minimal Loadable scene. The
 * constructor only creates the GLAdapter. load sets the adapter up for the surface size, requests
 * all meshes and textures, then allocates resources and sets a perspective projection, so it must
 * run before draw. Each draw clears colour and depth, loads identity, shifts by -1 on z, draws the
 * sky and then the model, and checks for GL errors. unload, menu, touch and fire do nothing, and
 * pause returns false.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;

public class SceneTest implements Loadable {
	
	
	private Mesh oscar_object;
	private Texture oscar_texture;
	
	private Mesh skylat1;
	private Mesh skylat2;
	private Mesh skytop;
	
	private Texture skylat1_texture;
	private Texture skylat2_texture;
	private Texture skytop_texture;
	
	private GLAdapter gla;
	
	public SceneTest() {
        gla = new GLAdapter();
	}

	@Override
	public void load(int width, int height) {
		gla.init(width, height);
		
        oscar_object = gla.loadMesh("g/oscar.me", false);
        oscar_texture = gla.loadTexture("g/oscar");
        
        skylat1 = gla.loadMesh("g/skylat1.me", false);
        skylat2 = gla.loadMesh("g/skylat2.me", false);
        skytop = gla.loadMesh("g/skytop.me", false);
        
        skylat1_texture = gla.loadTexture("g/sky8lat1");
        skylat2_texture = gla.loadTexture("g/sky8lat2");
        skytop_texture = gla.loadTexture("g/sky8top");
        
		gla.allocateResources();
	    gla.initProjectionPerspective();
	    gla.loadProjectionPerspective();
		GLAdapter.checkGlError("INIT4");		
	}

	@Override
	public void unload() {

	}

	@Override
	public boolean pause() {
		return false;
	}
	
	public void menu() {
		
	}

	@Override
	public void draw(float deltaTime, double time) {
		gla.startRendering();
		gla.clearColorDepth();
		
		gla.glLoadIdentity();
		gla.glTranslatef(0.0f, 0.0f, -1.0f);
		gla.draw(skylat1_texture, skylat1);
		gla.draw(skylat2_texture, skylat2);
		gla.draw(skytop_texture, skytop);
		gla.draw(oscar_texture, oscar_object);

		gla.endRendering();
		
		GLAdapter.checkGlError("DRAW");
	}

	public void touch(int event, float x, float y) {

	}

	public void fire(boolean evt) {

	}

}
