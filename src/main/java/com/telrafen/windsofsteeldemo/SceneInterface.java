/*
 * Defines the contract a scene implements. It covers one-time setup of background colour, objects,
 * textures, sky and boundaries, and starting, restarting, skipping and advancing the scenario. It
 * also covers terrain height lookups, collision, air, bomb and rocket hit tests, and per-frame
 * movement, visibility and drawing of ground, scenery and objects. Frame steps take the elapsed
 * time step, plus the camera where culling or drawing is involved.
 */
package com.telrafen.windsofsteeldemo;

public interface SceneInterface {
	// scene first initialisation
	public abstract void loadBgColor();
	public abstract float findHeight(float in_x, float in_z);
	public abstract void drawScenery(GLAdapter glAdapter, float time_step, CameraBasic in_camera);
	public abstract boolean checkRocketTarget(BombRocket rocket);
	public abstract void computeSceneriesVisibilites(float time_step, CameraBasic in_camera);
	
	public abstract void loadObjects(GLAdapter glAdapter);
	public abstract void loadTextures(GLAdapter glAdapter);
	public abstract void loadSky(GLAdapter glAdapter);
	public abstract void loadBoundaries(AABB aabb);
	public abstract void loadNextMission();
	
	public abstract void restart();
	public abstract void skip();
	
	public abstract void loadScenario();
	
	public abstract boolean checkCollision(float posx, float posy, float posz);

	public abstract float checkAirTarget(float damage);
	public abstract boolean checkBombTarget(Bomb b);
	
	public abstract void computeObjectsMovements(float time_step);
	public abstract void computeObjectsVisibilities(float time_step, CameraBasic in_camera);
	
	public abstract void drawGround(GLAdapter glAdapter);
	
	public abstract void drawObjects(GLAdapter glAdapter, float time_step, CameraBasic in_camera);
}
