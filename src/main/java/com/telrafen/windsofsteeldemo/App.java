package com.telrafen.windsofsteeldemo;

import android.content.Context;

import com.telrafen.splash.TouchDispatcher;

/**
 * What the screens share: the loader and the touch dispatcher, the sound server, the purchase
 * manager, the tilt, the difficulty level and the score of the mission being played. start opens
 * the menu; it hands the loader a mission's scene, and brings the menu back when the mission ends.
 * Settings and best scores live in PacificActivity, which loads and saves them.
 */
public class App
{
	private Context context;
	private Loader loader;
	private TouchDispatcher dispatch;
	private Orientation orientation;
	private PurchaseManager purchase_manager;
	
	/** The loadable last handed to the loader: the menu or a mission. */
	private Loadable scene;
	
	/** The mission or instant battle being played, as the menu's cards number them. */
	private boolean instant;
	private int mission_id;
	private int mission_score;
	
	/** Set by the centre key while it is held; the mission reads it through isFiring. */
	private boolean firing;
	
	public App(Context context, Orientation orientation)
	{
		this.context = context;
		this.orientation = orientation;
		dispatch = new TouchDispatcher();
		purchase_manager = new StorePurchaseManager();
		loader = new Loader();
	}
	
	/**
	 * Opens the main menu. The menu reads the packed resources, so this waits for the GL surface,
	 * which opens them.
	 */
	public void start()
	{
		loadScene(new Menu(this, dispatch, false, false, -1, false));
	}
	
	private void loadScene(Loadable loadable)
	{
		scene = loadable;
		loader.loadLoadable(loadable);
	}
	
	/**
	 * Missions 0 to 11 in the order of Menu.initMissions. The score starts again from 0, also when
	 * a scene restarts itself this way. An id whose scene has no case here only records the id.
	 */
	public void loadMission(int id)
	{
		instant = false;
		mission_id = id;
		mission_score = 0;
		switch (id)
		{
		case 0: loadScene(new SceneTraining(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 1: loadScene(new ScenePearlHarbor(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 2: loadScene(new SceneBurma(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 3: loadScene(new SceneBorneo(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 4: loadScene(new SceneCoral(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 5: loadScene(new SceneCorregidor1(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 6: loadScene(new SceneMidway(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 7: loadScene(new SceneMilneBay(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 8: loadScene(new SceneGuadalcanal(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 9: loadScene(new SceneTarawa(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 10: loadScene(new SceneCorregidor2(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		case 11: loadScene(new SceneTokyo(this, dispatch, orientation, getSoundServer(), getLevel())); break;
		default:
			break;
		}
	}
	
	/**
	 * Instant battle id (0 to 3, Menu.initInstants) flown with aircraft (0 to 11,
	 * Menu.initAircrafts).
	 */
	public void loadInstants(int aircraft, int id)
	{
		instant = true;
		mission_id = id;
		mission_score = 0;
		switch (id)
		{
		case 0: loadScene(new SceneInstantDogFight(this, dispatch, orientation, getSoundServer(), aircraft, getLevel(), true)); break;
		case 1: loadScene(new SceneInstantNavalBattle(this, dispatch, orientation, getSoundServer(), aircraft, getLevel(), true)); break;
		case 2: loadScene(new SceneInstantAmphibious(this, dispatch, orientation, getSoundServer(), aircraft, getLevel(), true)); break;
		case 3: loadScene(new SceneInstantBombing(this, dispatch, orientation, getSoundServer(), aircraft, getLevel(), true)); break;
		default:
			break;
		}
	}
	
	/**
	 * The way back from a mission: the menu opens at the card just played, on the score screen
	 * when score is set (the mission is over), else on the maps or instants screen (left from the
	 * mission's menu).
	 */
	public void endMission(boolean score)
	{
		loadScene(new Menu(this, dispatch, !instant, instant, mission_id, score));
	}
	
	public void addScore(int score)
	{
		mission_score += score;
	}
	
	public int getMissionScore()
	{
		return mission_score;
	}
	
	/**
	 * Best scores: missions in slots 0 to 11, instant battles in slots 12 to 15.
	 */
	public int loadScore(boolean mission, int id)
	{
		return PacificActivity.best_score[mission ? id : PacificActivity.C_DOGFIGHT + id];
	}
	
	public void saveScore(boolean mission, int id, int score)
	{
		PacificActivity.best_score[mission ? id : PacificActivity.C_DOGFIGHT + id] = score;
	}
	
	/** Difficulty 0, 1, 2, then 0 again. */
	public void switchLevel()
	{
		PacificActivity.level = (PacificActivity.level + 1) % 3;
	}
	
	public int getLevel()
	{
		return PacificActivity.level;
	}
	
	public boolean isPremium()
	{
		return purchase_manager.validatePurchaseItem();
	}
	
	/** The centre key: pressed, then released. */
	public void fire(boolean pressed)
	{
		firing = pressed;
	}
	
	public boolean isFiring()
	{
		return firing;
	}
	
	/** The menu key, or back during a mission: the scene opens its own menu (Loadable.pause). */
	public void menu()
	{
		loader.pause();
	}
	
	/** True while a mission, not the menu, is the scene. */
	public boolean isSceneMap()
	{
		return scene != null && !(scene instanceof Menu);
	}
	
	public Context getContext()
	{
		return context;
	}
	
	public Loader getLoader()
	{
		return loader;
	}
	
	public TouchDispatcher getTouchDispatcher()
	{
		return dispatch;
	}
	
	public SoundServer getSoundServer()
	{
		return SoundServer.getSoundServer();
	}
	
	public PurchaseManager getPurchaseManager()
	{
		return purchase_manager;
	}
}
