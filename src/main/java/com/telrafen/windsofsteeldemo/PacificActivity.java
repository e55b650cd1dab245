/*
 * Runs the game as a full-screen activity: it builds the App and its MyGLSurfaceView, loads
 * settings and best scores from the "PacificPrefs" preferences in onCreate, and writes them back
 * in onPause. The accelerometer and magnetometer write into an OrientationAndroid object that is
 * shared with App. Touches go straight to the GL view, and key presses are posted as Runnables to
 * the GL thread. Settings, scores and the current activity are kept in public static fields, so me
 * must be set by onCreate before startIntro or showCorrupted run. onPause stops sensors,
 * rendering, intro music and vibration, saves the settings, then finishes the activity.
 */
package com.telrafen.windsofsteeldemo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class PacificActivity extends Activity implements View.OnTouchListener, SensorEventListener {

	/**
	 * Set in onCreate; startIntro and showCorrupted use it as their Context.
	 */
	static public Activity me = null;
	
	
	/**
	 * These constants run from 0 to 15, the same range as the best_score slots that are saved
	 * under the keys score0 to score15.
	 */
	static public final int C_TRAINING = 0;
	static public final int C_PEARLHARBOR = 1;
	static public final int C_BURMA = 2;
	static public final int C_BORNEO = 3;
	static public final int C_CORAL = 4;
	static public final int C_CORREGIDOR1 = 5;
	static public final int C_MIDWAY = 6;
	static public final int C_MILNEBAY = 7;
	static public final int C_GUADALCANAL = 8;
	static public final int C_TARAWA = 9;
	static public final int C_CORREGIDOR2 = 10;
	static public final int C_TOKYO = 11;
	static public final int C_DOGFIGHT = 12;
	static public final int C_NAVALBATTLE = 13;
	static public final int C_AMPHIBIOUS = 14;
	static public final int C_BOMBING = 15;

	/**
	 * These defaults hold until onCreate reads the saved values, and the same defaults are passed
	 * to the preference reads.
	 */
	static public boolean sound = true;
	static public boolean vibration = true;
	static public boolean fire_button_right = true;
	static public int level = 1;
	/**
	 * Only slots 0 to 15 are loaded in onCreate and stored in onPause.
	 */
	static public int [] best_score = new int[17];
	
	static public int show_instant_aircraft = 0;
	static public int show_mission = 0;
	static public int show_instant = 0;

	static public Vibrator vibrator;
	
	private MyGLSurfaceView			GLView;
	private App app;
	/** Fed by the accelerometer and magnetometer while the activity is resumed. */
	private OrientationAndroid orientation = new OrientationAndroid();
	
    /**
     * These are posted with GLView.queueEvent, so the app runs them on the GL thread, not the
     * UI thread.
     */
    private Runnable key_up = new Runnable() {
        public void run() {
         	app.fire(true);
        }
    };    
    private Runnable key_down = new Runnable() {
        public void run() {
         	app.fire(false);
        }
    };    
    private Runnable key_menu = new Runnable() {
        public void run() {
         	app.menu();
        }
    };

	/**
	 * Holds the player created by the most recent startIntro call; stopIntro stops and releases it
	 * but does not clear the field.
	 */
	private static MediaPlayer mp = null;
	
	static public void startIntro()
	{
		// With sound off no player is created, and mp keeps whatever it held before; any error
		// while creating or starting the player is swallowed.
		if (sound)
		try {
			mp = MediaPlayer.create(me, R.raw.intro);
			mp.start();
		} catch (Throwable e) {
		}
	}	
	
	static public void stopIntro()
	{
		if (mp != null)
		try {
			mp.stop();
			mp.release();
		} catch (Throwable e) {
		}
	}
	
	static public void showCorrupted()
	{
		// Starts CorruptedActivity on top of this one, using me as the context.
		Intent myIntent = new Intent(me, CorruptedActivity.class);
    	me.startActivity(myIntent);
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		e.getAction();
		// Returning true consumes the touch; the game's real touch handling goes through
		// dispatchTouchEvent.
		return true;
	}		

	/**
	 * me is assigned first so the static helpers can use this activity. Settings are read before
	 * Utils and the app are built, so they see the saved values.
	 */
	public void onCreate(Bundle savedInstanceState) {
		me = this;
		super.onCreate(savedInstanceState);
	
		// Missing keys fall back to 0 for scores, sound and vibration on, level 1 and the fire
		// button on the right; an exception stops the reads, and later fields keep their current
		// values.
		try {
			// get saves
		    SharedPreferences settings = getSharedPreferences("PacificPrefs", 0);
		    best_score[0] = settings.getInt("score0", 0);
		    best_score[1] = settings.getInt("score1", 0);
		    best_score[2] = settings.getInt("score2", 0);
		    best_score[3] = settings.getInt("score3", 0);
		    best_score[4] = settings.getInt("score4", 0);
		    best_score[5] = settings.getInt("score5", 0);
		    best_score[6] = settings.getInt("score6", 0);
		    best_score[7] = settings.getInt("score7", 0);
		    best_score[8] = settings.getInt("score8", 0);
		    best_score[9] = settings.getInt("score9", 0);
		    best_score[10] = settings.getInt("score10", 0);
		    best_score[11] = settings.getInt("score11", 0);
		    best_score[12] = settings.getInt("score12", 0);
		    best_score[13] = settings.getInt("score13", 0);
		    best_score[14] = settings.getInt("score14", 0);
		    best_score[15] = settings.getInt("score15", 0);
		    sound = settings.getBoolean("sound", true);
		    vibration = settings.getBoolean("vibration", true);
		    level = settings.getInt("level", 1);
		    fire_button_right = settings.getBoolean("fire_button_right", true);
		} catch (Throwable e) {
			
		}
		
		Utils.init(this);
			
		// Android requires requestWindowFeature before setContentView, which is why the window
		// setup comes before the view is attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The same orientation object is updated by onSensorChanged, so App reads the newest
		// angles.
		app = new App(this, orientation);
		// The view sets up its EGL config and its renderer itself. Its touch slots start free.
		GLView = new MyGLSurfaceView(this, app);
		GLView.setKeepScreenOn(true);
		GLView.reset();

		setContentView(GLView);
	}

	public void onStart() {
		super.onStart();
		// SoundServer.init is called here and again in onResume; failures are ignored.
		try {
			SoundServer.init(this);
		} catch (Throwable e) {
		}
	}

	public void onResume()
	{
		super.onResume();
		
		Display display = getWindowManager().getDefaultDisplay();
		// The display's current rotation is stored on the orientation object before the sensor
		// listeners begin delivering readings.
		orientation.orientation = display.getOrientation();
		SensorManager sensors = (SensorManager)getSystemService(SENSOR_SERVICE);
		// Both sensors deliver to onSensorChanged at game rate, and onPause unregisters them.
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
		
		try {
			SoundServer.init(this);
		} catch (Throwable e) {
		}
	}
	
	/**
	 * Every touch is consumed here and handed to the GL view, which passes up to two fingers to
	 * the app's TouchDispatcher.
	 */
	public boolean dispatchTouchEvent(MotionEvent e)
	{		
		GLView.processMotionEvent(e);
		
		// Returning true here stops the normal dispatch to child views.
		return true;
	}

	/**
	 * In landscape the device's roll is the aircraft's pitch and the device's pitch its heading,
	 * in radians; OrientationAndroid smooths them.
	 */
	public void onSensorChanged(SensorEvent e)
	{
		// Each event refreshes only one of the two vectors, and the other keeps its last reading,
		// so each computation pairs the newest accelerometer and magnetometer values.
		if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			System.arraycopy(e.values, 0, orientation.gravity, 0, 3);
		else
			System.arraycopy(e.values, 0, orientation.geomagnetic, 0, 3);
		
		float[] rotation = new float[9];
		float[] angles = new float[3];
		// When getRotationMatrix returns false, for example while a vector is still all zeros, the
		// previous angles are kept.
		if (SensorManager.getRotationMatrix(rotation, null, orientation.gravity, orientation.geomagnetic)) {
			SensorManager.getOrientation(rotation, angles);
			// getOrientation fills angles with azimuth, pitch and roll; index 2 becomes
			// current_pitch and index 1 becomes current_head.
			orientation.current_pitch = angles[2];
			orientation.current_head = angles[1];
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		// Every reading is used as it comes, whatever its accuracy.
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing DPAD_CENTER queues key_up (fire(true)) and releasing it queues key_down
		// (fire(false)); BACK is taken over only while app.isSceneMap() is true, otherwise the
		// default handling runs.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
			GLView.queueEvent(key_up);
		else if (keyCode == KeyEvent.KEYCODE_MENU)
			GLView.queueEvent(key_menu);
		else if (keyCode == KeyEvent.KEYCODE_BACK && app.isSceneMap())
			GLView.queueEvent(key_menu);
		else return super.onKeyDown(keyCode, event);  
		return true; 
	}  
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The BACK release is also swallowed in the map scene, matching onKeyDown, so the default
		// back handling never sees the pair.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) GLView.queueEvent(key_down);
		else if (keyCode == KeyEvent.KEYCODE_BACK && app.isSceneMap())
			return true; // do nothing
		else return super.onKeyUp(keyCode, event);  
		return true; 
	}  
	
	public void onPause() {
		super.onPause();

		// pause sensors & renderer
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		GLView.onPause();
		// to remove sound & vibration
		stopIntro();
		Utils.stopVibrate();
		
		// commit writes synchronously; any exception, including one from releasing the sound
		// server, is ignored.
		try {
			// saves
		    SharedPreferences settings = getSharedPreferences("PacificPrefs", 0);
		    SharedPreferences.Editor editor = settings.edit();
		    editor.putInt("score0", best_score[0]);
		    editor.putInt("score1", best_score[1]);
		    editor.putInt("score2", best_score[2]);
		    editor.putInt("score3", best_score[3]);
		    editor.putInt("score4", best_score[4]);
		    editor.putInt("score5", best_score[5]);
		    editor.putInt("score6", best_score[6]);
		    editor.putInt("score7", best_score[7]);
		    editor.putInt("score8", best_score[8]);
		    editor.putInt("score9", best_score[9]);
		    editor.putInt("score10", best_score[10]);
		    editor.putInt("score11", best_score[11]);
		    editor.putInt("score12", best_score[12]);
		    editor.putInt("score13", best_score[13]);
		    editor.putInt("score14", best_score[14]);
		    editor.putInt("score15", best_score[15]);
		    editor.putBoolean("sound", sound);
		    editor.putBoolean("vibration", vibration);
		    editor.putInt("level", level);
		    editor.putBoolean("fire_button_right", fire_button_right);
		    editor.commit();
		    // The sound server is released here and set up again by onStart or onResume.
		    SoundServer.getSoundServer().release();
		} catch (Throwable e) {
			
		}
			
		// Every pause ends the activity, so the next launch goes through onCreate and reloads the
		// saved settings.
		finish();	
	}
}
