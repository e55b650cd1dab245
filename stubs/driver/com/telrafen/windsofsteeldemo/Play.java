package com.telrafen.windsofsteeldemo;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.telrafen.putils.ArrayObject;
import com.telrafen.putils.ListIterator;
import com.telrafen.splash.GlyphAttribute;
import com.telrafen.splash.Image;
import com.telrafen.splash.Label;
import com.telrafen.splash.Slider;
import com.telrafen.splash.Splash;
import com.telrafen.splash.SplashContext;
import com.telrafen.splash.Widget;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Stand-in for the device, not part of the game. Under Robolectric it plays the device's part for
 * PacificActivity: the GL thread (surface created, changed to 800x480 landscape, then frames one
 * game tick, 26.67 ms, apart), the fingers, the tilt and the keys. The player's actions come from
 * the file named by -Dplay, one a line ('#' starts a comment):
 *   frames N            draw N frames
 *   touch X Y           a finger down and up at X Y (pixels from the top left), 3 frames
 *   drag X Y X2 Y2      a finger down at X Y, moved to X2 Y2 and held there, then up, 10 frames
 *   hold X Y N          a finger held down at X Y for N frames (the fire button), then up
 *   tilt PITCH HEAD     the device's roll and pitch in radians, as the activity reads them, 1 frame:
 *                       at rest -0.7854 0 (as it starts); PITCH -0.26 climbs fully, -1.31 dives;
 *                       HEAD 0.52 turns fully right, -0.52 left
 *   key CENTER|MENU     a key pressed and released
 *   back                the back key
 *   mission ID          App.loadMission(ID), as the menu calls it once a card is unlocked (a
 *                       premium card's try begins there, behind the lock), 3 frames
 *   instant AIRCRAFT ID App.loadInstants(AIRCRAFT, ID), the same for the instant battles
 * After each action it prints the screen that shows and what is on it: each visible named widget
 * with its rectangle (x,y widthxheight) and the text of the labels in it; and the intents fired.
 * During a mission: its state, the texts on screen, the player, the score, the scene's objects
 * that are shown (enemies, trucks, the wing) and where to touch.
 * Run: mvn -q test -Dtest=Play -Dsurefire.failIfNoSpecifiedTests=false -Dplay=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.telrafen.putils") // PFunc.milliTime reads Robolectric's clock
public class Play
{
	private PacificActivity activity;
	private MyGLRenderer renderer;
	private App app;
	private Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
	private SensorManager sensors;

	@Test
	public void play() throws Exception
	{
		String file = System.getProperty("play");
		if (file == null)
		{
			System.out.println("Play: name the actions file with -Dplay=FILE");
			return;
		}
		// The sound factory leaves its asset descriptors open; their leak reports would bury the output.
		dalvik.system.CloseGuard.setReporter((message, site) -> { });
		sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Shadows.shadowOf(sensors).addSensor(accelerometer);
		Shadows.shadowOf(sensors).addSensor(magnetometer);
		activity = Robolectric.buildActivity(PacificActivity.class).setup().get();
		renderer = (MyGLRenderer)get(get(activity, "GLView"), "mRenderer");
		app = (App)get(renderer, "app");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 480);
		sense(-0.7854f, 0); // the device held at rest: no climb, no turn
		show("start");
		for (String line : Files.readAllLines(Paths.get(file)))
		{
			String[] a = line.split("#")[0].trim().split("\\s+");
			if (a[0].isEmpty())
				continue;
			if (a[0].equals("frames"))
				frames(Integer.parseInt(a[1]));
			else if (a[0].equals("touch") || a[0].equals("drag"))
			{
				float x = Float.parseFloat(a[1]), y = Float.parseFloat(a[2]);
				float x2 = a.length > 4 ? Float.parseFloat(a[3]) : x, y2 = a.length > 4 ? Float.parseFloat(a[4]) : y;
				finger(MotionEvent.ACTION_DOWN, x, y);
				frames(1);
				for (int i = 1; a.length > 4 && i <= 7; i++)
				{
					finger(MotionEvent.ACTION_MOVE, x + (x2 - x) * Math.min(i, 5) / 5, y + (y2 - y) * Math.min(i, 5) / 5);
					frames(1);
				}
				finger(MotionEvent.ACTION_UP, x2, y2);
				frames(2);
			}
			else if (a[0].equals("hold"))
			{
				finger(MotionEvent.ACTION_DOWN, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
				frames(Integer.parseInt(a[3]));
				finger(MotionEvent.ACTION_UP, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
				frames(1);
			}
			else if (a[0].equals("tilt"))
			{
				sense(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
				frames(1);
			}
			else if (a[0].equals("mission") || a[0].equals("instant"))
			{
				// A premium card's try begins behind the lock: what the menu calls once a card is unlocked.
				if (a[0].equals("mission"))
					app.loadMission(Integer.parseInt(a[1]));
				else
					app.loadInstants(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				frames(3);
			}
			else if (a[0].equals("key") || a[0].equals("back"))
				key(a[0].equals("back") ? KeyEvent.KEYCODE_BACK : a[1].equals("MENU") ? KeyEvent.KEYCODE_MENU : KeyEvent.KEYCODE_DPAD_CENTER);
			else
				System.out.println("? " + line);
			show(line.trim());
		}
	}

	/**
	 * Frames one game tick (26.67 ms) apart on the clock the game reads (Robolectric's, see the
	 * Config above), so that a script plays the same each time, as fast as the host can.
	 */
	private void frames(int n)
	{
		for (int i = 0; i < n && !activity.isFinishing(); i++)
		{
			ShadowSystemClock.advanceBy(Duration.ofNanos(26666667L));
			ShadowLooper.idleMainLooper();
			renderer.onDrawFrame(null);
		}
	}

	private void finger(int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * Gravity for a device rolled by pitch and pitched by head (SensorManager.getOrientation's
	 * roll and pitch), and a magnetic field along the device's y axis.
	 */
	private void sense(float pitch, float head)
	{
		float[] g = {(float)(-Math.sin(pitch) * Math.cos(head)), (float)-Math.sin(head), (float)(Math.cos(pitch) * Math.cos(head))};
		Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {g[0] * 9.81f, g[1] * 9.81f, g[2] * 9.81f}).build());
		Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(magnetometer).setValues(new float[] {0, 40, 0}).build());
	}

	/** The activity posts what keys do to the GL thread's queue; that thread runs it. */
	private void key(int code) throws InterruptedException
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		Thread.sleep(50);
		frames(1);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		Thread.sleep(50);
		frames(1);
	}

	private void show(String action) throws Exception
	{
		System.out.println("> " + action);
		for (Intent i; (i = Shadows.shadowOf(activity).getNextStartedActivity()) != null; )
			System.out.println("  intent fired: " + i.getAction() + " " + i.getDataString());
		Object scene = get(app.getLoader(), "loadable");
		if (activity.isFinishing() || !(Boolean)get(app.getLoader(), "loadable_loaded") || !(scene instanceof Menu))
		{
			System.out.println("  screen: " + (activity.isFinishing() ? "none, the activity has finished"
					: scene == null || !(Boolean)get(app.getLoader(), "loadable_loaded") ? "loading" : scene.getClass().getSimpleName()));
			if (scene instanceof SceneMap && !activity.isFinishing() && (Boolean)get(app.getLoader(), "loadable_loaded"))
				mission((SceneMap)scene);
			return;
		}
		String screen = "main";
		for (String s : new String[] {"premium", "score", "maps", "instants", "aircrafts"})
			if ((Boolean)get(scene, "show_" + s))
			{
				screen = s;
				break;
			}
		System.out.println("  screen: menu " + screen + ", difficulty level " + app.getLevel()
				+ ", sound " + (PacificActivity.sound ? "on" : "off"));
		Splash splash = (Splash)get(scene, "splash_" + screen);
		walk(splash, names(splash, "map_widget"), "  ");
	}

	/** The mission: state and score, texts on screen, the player, the scene's objects, where to touch. */
	private void mission(SceneMap s) throws Exception
	{
		System.out.println("  mission " + s.getState() + ", score " + app.getMissionScore());
		String texts = (Boolean)get(s, "out_of_zone") ? " \"Return to the Combat Zone\"" : "";
		for (String l : s.getEffect().getLines())
			texts += l == null ? "" : " \"" + l + "\"";
		if (!texts.isEmpty())
			System.out.println("  on screen:" + texts);
		Player p = s.getPlayer();
		if (s.isShow_player())
			System.out.println(String.format("  player at %.1f,%.1f,%.1f (%.1f above ground), heading %.0f, pitch %d, speed %.3f, life %.0f%s",
					p.getX(), p.getY(), p.getZ(), p.getY() - s.findHeight(p.getX(), p.getZ()), (p.getHead() % 360 + 360) % 360, Math.round(p.getPitch()),
					p.getSpeed(), p.getLife(), p.isDestroyed() ? ", destroyed" : ""));
		// The scene's own objects (its fields down to SceneMap) that are shown.
		for (Class<?> c = s.getClass(); c != SceneMap.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
			{
				f.setAccessible(true);
				if (!(f.get(s) instanceof Renderable) || !((Renderable)f.get(s)).isEnable())
					continue;
				Renderable r = (Renderable)f.get(s);
				Object life = field(r, "life");
				System.out.println(String.format("  %s %s at %.1f,%.1f,%.1f%s%s%s%s", f.getName(), r.getClass().getSimpleName(), r.getX(), r.getY(), r.getZ(),
						life instanceof Number ? String.format(", life %.0f", Math.max(0, ((Number)life).floatValue())) : "",
						Boolean.TRUE.equals(field(r, "burning")) ? ", burning" : "", Boolean.TRUE.equals(field(r, "destroyed")) ? ", destroyed" : "",
						s.getHud().getTarget() == r ? ", HUD target" : ""));
			}
		float fw = s.getFw(), fh = s.getFh(), w = s.getWidth(), h = s.getHeight();
		boolean hud = s.isShow_player() && s.getHud().isOn();
		if ((Boolean)get(s, "menu"))
			System.out.println(String.format("  touch: RESUME y<%.0f, RESTART y %.0f-%.0f, EXIT y>%.0f", h / 2 - 30 * fh, h / 2 - 30 * fh, h / 2 + 30 * fh, h / 2 + 30 * fh));
		else if (!(Boolean)get(s, "ended"))
			System.out.println(String.format("  touch: MENU x>%.0f y<%.0f", w - 120 * fw, 60 * fh)
					+ ((Boolean)get(s, "show_skip") ? String.format(", SKIP y>%.0f", h - 100 * fh) : "")
					+ (hud ? String.format(", fire %.0f,%.0f (within %.0f)", 720 * fw, 400 * fh, 60 * fw) : "")
					+ (hud && s.getHud().hasBomb() ? String.format(", bomb %.0f,%.0f (within %.0f)", 80 * fw, 400 * fh, 60 * fw) : ""));
	}

	/** Prints the shown named widgets under w, and the cards of a slider that are on screen. */
	private void walk(Widget w, Map<Object, String> names, String indent) throws Exception
	{
		if (!w.isShown())
			return;
		if (names.containsKey(w))
			System.out.println(indent + names.get(w) + " " + w.getClass().getSimpleName() + " " + rect(w)
					+ (w instanceof Image && get(w, "texture") == null ? " NO IMAGE" : "")
					+ (w instanceof Slider ? "" : text(w)));
		if (w instanceof Slider)
		{
			int i = 0;
			for (Widget card : children(w))
			{
				i++;
				if (card.getX() + card.getWidth() <= w.getX() || card.getX() >= w.getX() + w.getWidth())
					continue;
				System.out.println(indent + "  card " + i + " of " + children(w).size() + " " + rect(card));
				walk(card, names(card, "map_widget"), indent + "    ");
			}
			return;
		}
		for (Widget c : children(w))
			walk(c, names, indent);
	}

	private static String rect(Widget w)
	{
		return String.format("%.0f,%.0f %.0fx%.0f", w.getX(), w.getY(), w.getWidth(), w.getHeight());
	}

	/** The text of the shown labels in w, quoted. */
	private String text(Widget w) throws Exception
	{
		if (w instanceof Label)
		{
			Map<Object, String> chars = names(((SplashContext)get(w, "splash_context")).getFont(), "glyphes");
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < (Integer)get(w, "size"); i++)
				s.append(chars.get(((GlyphAttribute)((ArrayObject)get(w, "glyphes")).get(i)).getGlyph()));
			return " \"" + s + "\"";
		}
		String s = "";
		for (Widget c : children(w))
			if (c.isShown())
				s += text(c);
		return s;
	}

	/** The widgets a widget holds: its lists of children, its background or label. */
	private static java.util.List<Widget> children(Widget w) throws Exception
	{
		java.util.List<Widget> list = new ArrayList<>();
		for (Class<?> c = w.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
			{
				f.setAccessible(true);
				Object v = f.get(w);
				if (v instanceof Widget)
					list.add((Widget)v);
				else if (v instanceof com.telrafen.putils.List)
					for (ListIterator i = ((com.telrafen.putils.List)v).getIterator(); i.hasNext(); )
						list.add((Widget)i.next());
			}
		return list;
	}

	/**
	 * A MapObject field turned round: widget to name (a Splash's map_widget, which SplashFactory
	 * fills) or glyph to character (a Font's glyphes).
	 */
	private static Map<Object, String> names(Object o, String field) throws Exception
	{
		Map<Object, String> names = new IdentityHashMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>)get(get(o, field), "map")).entrySet())
			names.put(e.getValue(), (String)e.getKey());
		return names;
	}

	/** A field's value, or null where o has no such field. */
	private static Object field(Object o, String name)
	{
		try
		{
			return get(o, name);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private static Object get(Object o, String name) throws Exception
	{
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name))
				{
					f.setAccessible(true);
					return f.get(o);
				}
		throw new NoSuchFieldException(name);
	}
}
