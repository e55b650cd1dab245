package com.telrafen.windsofsteeldemo;

import java.util.ArrayList;

import com.telrafen.mermaid.Matrix;
import com.telrafen.mermaid.Mesh;
import com.telrafen.mermaid.Texture;
import com.telrafen.putils.PFunc;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.splash.TouchListener;
import com.telrafen.windsofsteeldemo.listeners.SceneMap1;
import com.telrafen.windsofsteeldemo.listeners.SceneMap2;
import com.telrafen.windsofsteeldemo.listeners.SceneMap3;
import com.telrafen.windsofsteeldemo.listeners.SceneMap4;
import com.telrafen.windsofsteeldemo.listeners.SceneMapListener;

/**
 * Base of every mission. It loads the meshes and textures all missions share and runs the scene's
 * hooks; each frame it steers the player from the tilt, turns touches into guns, bombs, skip and the
 * mission menu (resume, restart, exit), moves everything, and draws sky, ground, scenery, objects,
 * the HUD and the current effect. The mission ends with loadVictory or loadDefeat: a fade-out, then
 * the result with the score, then the score screen through App.
 */
public abstract class SceneMap implements Loadable, SceneInterface, TouchListener
{
	private static final int VICTORY_SCORE = 1000;
	private static final int EXPLOSIONS = 4;

	private App app;
	private TouchDispatcher touch_dispatcher;
	private Orientation orientation;
	private SoundServer sound_server;
	private int level;

	private GLAdapter ga;
	private int width, height;
	private float fw, fh;
	private float bg_red, bg_green, bg_blue;
	private float fog_red, fog_green, fog_blue, fog_start, fog_end;

	private Mesh bullet_object, bullets_object, shell_object, bomb_object, torpedo_wave_object;
	private Mesh impact, impact_small, smoke, smoke_small, white_smoke;
	private Mesh skylat1, skylat2, skytop;
	private Texture fire_texture, skylat1_texture, skylat2_texture, skytop_texture;
	private PacificText text = new PacificText();
	private Hud hud = new Hud(this);
	private Player player;
	private AABB boundaries = new AABB();

	private CameraBasic camera_player = new CameraBasic();
	private CameraBasic camera_animated = new CameraBasic();
	private CameraBasic camera = camera_player;
	private Matrix follow = new Matrix();
	private Matrix watch_matrix = new Matrix();
	private Targetable watch;

	private Animation anim;
	private Effect effect_title = new Effect(false);
	private Effect effect_fadeout = new Effect(true);
	private Effect effect = effect_title;
	private Timer timer = new Timer();
	private ArrayList<SceneMapListener> kept = new ArrayList<SceneMapListener>();

	private boolean show_player, show_skip, show_bomb = true, show_rocket, show_torpedo;
	private boolean show_victory1, show_defeat, show_result;
	private boolean water, menu, ended, victory, out_of_zone;
	/**
	 * The fire button held, and the guns as last given to the player (with the app's centre key).
	 */
	private boolean firing, guns;

	/**
	 * x y z and the time left (1 to 0) of each explosion; 0 is a free slot.
	 */
	private float[] explosions = new float[EXPLOSIONS * 4];

	/**
	 * Called by the scene's constructor. level is the int the scene was built with (getLevel); the
	 * tilt comes from orientation already mapped, whatever landscape says.
	 */
	public void initSceneMap(App app, TouchDispatcher touch_dispatcher, Orientation orientation, SoundServer sound_server,
			boolean show_player, boolean show_skip, int level, boolean landscape)
	{
		this.app = app;
		this.touch_dispatcher = touch_dispatcher;
		this.orientation = orientation;
		this.sound_server = sound_server;
		this.show_player = show_player;
		this.show_skip = show_skip;
		this.level = level;
	}

	@Override
	public void load(int width, int height)
	{
		this.width = width;
		this.height = height;
		fw = width / 800.0f;
		fh = height / 480.0f;

		ga = new GLAdapter();
		ga.init(width, height);
		loadBgColor();

		bullet_object = ga.loadMesh("g/bullet.me", false);
		bullets_object = ga.loadMesh("g/bullets.me", false);
		shell_object = ga.loadMesh("g/shell.me", false);
		bomb_object = ga.loadMesh("g/bomb.me", false);
		torpedo_wave_object = ga.loadMesh("g/torpedo_wave.me", false);
		impact = ga.loadMesh("g/impact.me", false);
		impact_small = ga.loadMesh("g/impact_small.me", false);
		smoke = ga.loadMesh("g/smoke.me", false);
		smoke_small = ga.loadMesh("g/smoke_small.me", false);
		white_smoke = ga.loadMesh("g/white_smoke.me", false);
		skylat1 = ga.loadMesh("g/skylat1.me", false);
		skylat2 = ga.loadMesh("g/skylat2.me", false);
		skytop = ga.loadMesh("g/skytop.me", false);
		fire_texture = ga.loadTexture("g/fire");
		text.load(ga);
		hud.load(ga);

		loadObjects(ga);
		loadTextures(ga);
		loadSky(ga);
		loadBoundaries(boundaries);
		player = loadPlayer();

		ga.allocateResources();
		ga.initProjectionPerspective();
		ga.glClearColor(bg_red, bg_green, bg_blue);
		ga.setFog(fog_red, fog_green, fog_blue, fog_start, fog_end);

		// Set first, so a scene may give the player another destroy listener.
		player.setOnDestroyListener(new SceneMap1(this));
		loadScenario();
		// The intro's first key places its camera and objects while its title shows.
		if(anim != null)
			anim.pose(0.0f);

		touch_dispatcher.resetListeners();
		touch_dispatcher.addTouchListener(this);
	}

	/**
	 * The player's aircraft, built in load once the shared meshes are there; a scene may fly
	 * another kind.
	 */
	public Player loadPlayer()
	{
		return new Player(this);
	}

	@Override
	public void unload()
	{
		touch_dispatcher.resetListeners();
		sound_server.stopGuns();
		sound_server.stopEngine();
		ga.releaseResources();
	}

	/**
	 * Opens the mission menu (back or menu key, or the app going to the background).
	 */
	@Override
	public boolean pause()
	{
		if(!ended)
		{
			menu = true;
			setGuns(false);
		}
		return true;
	}

	private void setGuns(boolean on)
	{
		if(on != guns)
			player.fire(on);
		guns = on;
	}

	@Override
	public void draw(float delta, double time)
	{
		// The Loader marks a first frame with -100, and a long frame (a load) is not played as one
		// big step.
		delta = PFunc.fmin(PFunc.fmax(delta, 0.0f), 4.0f);

		touch_dispatcher.compute(delta);
		if(!menu && !show_result)
			compute(delta);
		render(delta);
	}

	private void compute(float delta)
	{
		orientation.compute(delta);
		// A shown player holds still through the intro (its title, its SKIP, a cutscene's camera).
		boolean flying = show_player && (ended || (!show_skip && camera != camera_animated));
		if(flying && !ended)
			player.steer(orientation.getPitch(), orientation.getHead());
		// The fire button or the centre key, while the player flies with its HUD on.
		setGuns((firing || app.isFiring()) && show_player && hud.isOn() && !ended);

		timer.compute(delta);
		if(flying)
			player.computeMovement(delta);
		else if(show_player)
			player.hold(delta);
		computeObjectsMovements(delta);
		if(anim != null)
			anim.compute(delta);
		effect.compute(delta);
		// A scene's message after the end (its listeners still run) does not hold up the fade-out.
		if(ended && effect != effect_fadeout)
			effect_fadeout.compute(delta);
		hud.compute(delta);

		for(int i = 3; i < explosions.length; i += 4)
			explosions[i] = PFunc.fmax(explosions[i] - delta / 40.0f, 0.0f);

		out_of_zone = show_player && !ended && !boundaries.pointIntersection(player.getX(), player.getY(), player.getZ());

		if(watch != null)
		{
			// Above and behind the watched object, looking down at it along (-2, -1, -2).
			watch_matrix.set(0.7071f, 0.0f, -0.7071f, 0.0f,
					-0.2357f, 0.9428f, -0.2357f, 0.0f,
					0.6667f, 0.3333f, 0.6667f, 0.0f,
					watch.targetX() + 2.0f, watch.targetY() + 1.0f, watch.targetZ() + 2.0f, 1.0f);
			Animation.placeCamera(camera_animated, watch_matrix);
		}
		else if(camera == camera_player)
		{
			// Chase view: a little above and behind the aircraft, looking where it flies.
			follow.copy(player.getMatrix());
			follow.translate(0.0f, 0.2f, 1.2f);
			Animation.placeCamera(camera_player, follow);
		}
	}

	private void render(float delta)
	{
		ga.startRendering();
		ga.clearColorDepth();

		if(!show_victory1 && !show_defeat)
		{
			ga.loadProjectionPerspective();

			// The sky turns with the camera but never comes closer.
			ga.glLoadMatrix(camera.getTransformation());
			ga.glTranslatef(camera.getX(), camera.getY(), camera.getZ());
			ga.glDisableDepthTest();
			ga.draw(skylat1_texture, skylat1);
			ga.draw(skylat2_texture, skylat2);
			ga.draw(skytop_texture, skytop);
			ga.glEnableDepthTest();

			ga.glLoadMatrix(camera.getTransformation());
			ga.computeLight();
			computeSceneriesVisibilites(delta, camera);
			computeObjectsVisibilities(delta, camera);
			drawGround(ga);
			drawScenery(ga, delta, camera);
			drawObjects(ga, delta, camera);
			if(show_player)
			{
				player.computeVisibility(delta, camera);
				player.draw(ga, delta, camera);
			}
			drawExplosions();
		}

		ga.loadProjectionOrtho();
		ga.glLoadIdentity();
		ga.glDisableDepthTest();
		hud.draw(ga, camera);
		effect.draw(ga, this);
		if(ended && effect != effect_fadeout)
			effect_fadeout.draw(ga, this);
		if(out_of_zone)
			text.drawRed(ga, "Return to the Combat Zone", centre("Return to the Combat Zone"), 70.0f * fh, fw);
		if(show_skip)
			text.draw(ga, "SKIP", centre("SKIP"), height - 60.0f * fh, fw);
		if(!ended)
			text.draw(ga, "MENU", width - 100.0f * fw, 15.0f * fh, fw);
		if(menu)
		{
			text.draw(ga, "RESUME", centre("RESUME"), height / 2 - text.getHeight() * fh / 2 - 60.0f * fh, fw);
			text.draw(ga, "RESTART", centre("RESTART"), height / 2 - text.getHeight() * fh / 2, fw);
			text.draw(ga, "EXIT", centre("EXIT"), height / 2 - text.getHeight() * fh / 2 + 60.0f * fh, fw);
		}
		ga.glEnableDepthTest();
		ga.endRendering();
	}

	/**
	 * Camera-facing flashes that grow and fade, added over what is behind them.
	 */
	private void drawExplosions()
	{
		ga.glBlendFunc1();
		ga.glDepthMask(false);
		for(int i = 0; i < explosions.length; i += 4)
		{
			float left = explosions[i + 3];
			if(left > 0.0f)
			{
				float s = 1.0f + 4.0f * (1.0f - left);
				ga.glPushMatrix();
				ga.glTranslatef(explosions[i], explosions[i + 1], explosions[i + 2]);
				ga.glMultMatrix(camera.getRotationI());
				ga.glScalef(s, s, s);
				ga.glColor4f(1.0f, 1.0f, 1.0f, left);
				ga.draw(fire_texture, impact);
				ga.glPopMatrix();
			}
		}
		ga.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		ga.glDepthMask(true);
		ga.glBlendFunc2();
	}

	private float centre(String s)
	{
		return s == null ? 0.0f : width / 2 - fw * text.getLength(s) / 2.0f;
	}

	/**
	 * Two centred lines, 30 above and below the middle of the screen.
	 */
	private void startCentred(Effect e, float duration, String line1, String line2)
	{
		float y = height / 2 - fh * text.getHeight() / 2.0f;
		e.start(true, duration, line1, centre(line1), y - fh * 30.0f, line2, centre(line2), y + fh * 30.0f, null, 0, 0, false);
	}

	// Touches

	@Override
	public void down(float x, float y)
	{
		if(menu)
		{
			float middle = height / 2;
			menu = false;
			if(y > middle + 30.0f * fh)
				app.endMission(false);
			else if(y > middle - 30.0f * fh)
				restart();
		}
		else if(ended)
			return;
		else if(x > width - 120.0f * fw && y < 60.0f * fh)
			pause();
		else if(show_skip && y > height - 100.0f * fh)
			skipIntro();
		else if(show_player && hud.isFire(x, y))
			firing = true;
		else if(show_player && hud.isBomb(x, y))
			player.dropBomb();
	}

	@Override
	public void up(float x, float y)
	{
		firing = false;
	}

	@Override
	public boolean tap(float x, float y)
	{
		return false;
	}

	@Override
	public boolean drag_start(float x, float y)
	{
		return false;
	}

	@Override
	public void drag(float x, float y, float dx, float dy) {}

	@Override
	public void drag_end(float x, float y) {}

	/**
	 * Ends the running animation and title without their listeners, then lets the scene jump on.
	 */
	private void skipIntro()
	{
		if(anim != null)
		{
			anim.trigger_reset();
			anim.stop();
		}
		effect.stop();
		show_skip = false;
		skip();
	}

	// End of the mission

	public void loadVictory()
	{
		sceneMapLoadVictory();
	}

	public void loadDefeat(String text, Targetable target)
	{
		sceneMapLoadDefeat(text, target);
	}

	public void sceneMapLoadVictory()
	{
		if(end("MISSION ACCOMPLISHED", null, new SceneMap2(this)))
		{
			victory = true;
			app.addScore(VICTORY_SCORE);
		}
	}

	/**
	 * The camera then watches target (the player, or the objective that was lost).
	 */
	public void sceneMapLoadDefeat(String text, Targetable target)
	{
		if(end("MISSION FAILED", text, new SceneMap3(this)))
		{
			watch = target;
			camera = camera_animated;
		}
	}

	/**
	 * Stops the play and starts the fade-out, whose destroy listener is the next step. A mission
	 * ends once: false when it already has.
	 */
	private boolean end(String title, String reason, OnDestroyListener next)
	{
		if(ended)
			return false;
		ended = true;
		menu = false;
		show_skip = false;
		setGuns(false);
		hud.off();
		timer.trigger_reset();
		player.setOnDestroyListener(null);
		if(anim != null)
		{
			anim.trigger_reset();
			anim.stop();
		}
		effect.stop();
		setEffect(effect_fadeout);
		effect_fadeout.trigger_reset();
		effect_fadeout.setOnDestroyListener(next);
		startCentred(effect_fadeout, 150.0f, title, reason);
		return true;
	}

	/**
	 * The result over a dark screen, then the score screen.
	 */
	private void startResult(String title)
	{
		effect_fadeout.trigger_reset();
		effect_fadeout.setOnDestroyListener(new SceneMap4(this));
		startCentred(effect_fadeout, 150.0f, title, PFunc.strcat("Score ", PFunc.int2str(app.getMissionScore())));
	}

	public void setShow_victory1(boolean show_victory1)
	{
		this.show_victory1 = show_victory1;
		if(show_victory1)
			startResult("MISSION ACCOMPLISHED");
	}

	public void setShow_defeat(boolean show_defeat)
	{
		this.show_defeat = show_defeat;
		if(show_defeat)
			startResult("MISSION FAILED");
	}

	public void setShow_result(boolean show_result)
	{
		this.show_result = show_result;
		if(show_result)
			app.endMission(true);
	}

	/**
	 * intro (an animation's camera), flying, menu, victory or defeat.
	 */
	public String getState()
	{
		if(ended)
			return victory ? "victory" : "defeat";
		if(menu)
			return "menu";
		return camera == camera_animated ? "intro" : "flying";
	}

	// Shared services

	public void keepMe(SceneMapListener listener)
	{
		kept.add(listener);
	}

	/**
	 * A fire flash at a point, heard louder when near the camera.
	 */
	public void makeExplosion(float x, float y, float z)
	{
		int slot = 0;
		for(int i = 0; i < EXPLOSIONS; i++)
			if(explosions[i * 4 + 3] < explosions[slot * 4 + 3])
				slot = i;
		explosions[slot * 4] = x;
		explosions[slot * 4 + 1] = y;
		explosions[slot * 4 + 2] = z;
		explosions[slot * 4 + 3] = 1.0f;
		float d = PFunc.length(x - camera.getX(), y - camera.getY(), z - camera.getZ());
		sound_server.makeExplosion(PFunc.fmax(0.1f, 1.0f - d / 60.0f));
	}

	/**
	 * Colours from 0 to 255: background, then fog, then where the fog starts and ends.
	 */
	public void setColors(float bg_red, float bg_green, float bg_blue, float fog_red, float fog_green, float fog_blue,
			float fog_start, float fog_end)
	{
		this.bg_red = bg_red / 255.0f;
		this.bg_green = bg_green / 255.0f;
		this.bg_blue = bg_blue / 255.0f;
		this.fog_red = fog_red / 255.0f;
		this.fog_green = fog_green / 255.0f;
		this.fog_blue = fog_blue / 255.0f;
		this.fog_start = fog_start;
		this.fog_end = fog_end;
	}

	/**
	 * Missions without rockets have nothing a rocket can hit.
	 */
	@Override
	public boolean checkRocketTarget(BombRocket rocket)
	{
		return false;
	}

	/**
	 * Torpedo reports; only a mission with torpedoes has anything to say about them.
	 */
	public void torpedoDud() {}

	public void torpedoMiss() {}

	public void torpedoImpact() {}

	// Getters and setters

	public App getApp()
	{
		return app;
	}

	public SoundServer getSound_server()
	{
		return sound_server;
	}

	public int getLevel()
	{
		return level;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public float getFw()
	{
		return fw;
	}

	public float getFh()
	{
		return fh;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Hud getHud()
	{
		return hud;
	}

	public PacificText getText()
	{
		return text;
	}

	public AABB getBoundaries()
	{
		return boundaries;
	}

	public Timer getTimer()
	{
		return timer;
	}

	public Animation getAnim()
	{
		return anim;
	}

	public void setAnim(Animation anim)
	{
		this.anim = anim;
	}

	public Effect getEffect()
	{
		return effect;
	}

	public void setEffect(Effect effect)
	{
		this.effect = effect;
	}

	public Effect getEffect_title()
	{
		return effect_title;
	}

	public Effect getEffect_fadeout()
	{
		return effect_fadeout;
	}

	public CameraBasic getCamera()
	{
		return camera;
	}

	public void setCamera(CameraBasic camera)
	{
		this.camera = camera;
	}

	public CameraBasic getCamera_player()
	{
		return camera_player;
	}

	public CameraBasic getCamera_animated()
	{
		return camera_animated;
	}

	public Mesh getBullet_object()
	{
		return bullet_object;
	}

	public Mesh getBullets_object()
	{
		return bullets_object;
	}

	public Mesh getShell_object()
	{
		return shell_object;
	}

	public Mesh getBomb_object()
	{
		return bomb_object;
	}

	public Mesh getTorpedo_wave_object()
	{
		return torpedo_wave_object;
	}

	public Mesh getImpact()
	{
		return impact;
	}

	public Mesh getImpact_small()
	{
		return impact_small;
	}

	public Mesh getSmoke()
	{
		return smoke;
	}

	public Mesh getSmoke_small()
	{
		return smoke_small;
	}

	public Mesh getWhite_smoke()
	{
		return white_smoke;
	}

	public Texture getFire_texture()
	{
		return fire_texture;
	}

	public void setSkylat1_texture(Texture skylat1_texture)
	{
		this.skylat1_texture = skylat1_texture;
	}

	public void setSkylat2_texture(Texture skylat2_texture)
	{
		this.skylat2_texture = skylat2_texture;
	}

	public void setSkytop_texture(Texture skytop_texture)
	{
		this.skytop_texture = skytop_texture;
	}

	public boolean isShow_player()
	{
		return show_player;
	}

	public void setShow_player(boolean show_player)
	{
		this.show_player = show_player;
	}

	public void setShow_skip(boolean show_skip)
	{
		this.show_skip = show_skip;
	}

	public boolean isShow_bomb()
	{
		return show_bomb;
	}

	public void setShow_bomb(boolean show_bomb)
	{
		this.show_bomb = show_bomb;
	}

	public boolean isShow_rocket()
	{
		return show_rocket;
	}

	public void setShow_rocket(boolean show_rocket)
	{
		this.show_rocket = show_rocket;
	}

	public boolean isShow_torpedo()
	{
		return show_torpedo;
	}

	public void setShow_torpedo(boolean show_torpedo)
	{
		this.show_torpedo = show_torpedo;
	}

	public boolean isWater()
	{
		return water;
	}

	/**
	 * True where the player may set down on water (a float plane) instead of crashing into it.
	 */
	public void setWater(boolean water)
	{
		this.water = water;
	}
}
