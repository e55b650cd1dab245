/*
 * Runs the main menu scene: it loads its models, textures and buttons into GL, draws one of four
 * views each frame, and routes touches to the buttons of the visible view. The view is picked from
 * shared static state in PacificActivity: a pending scene in to_load comes first, then a nonzero
 * show_mission (campaign mission details), then a nonzero show_instant (instant action details),
 * else the four-button main or options menu. Button trigger listeners change that state or relabel
 * the shared buttons, and menu actions wait until fourthButton's end listener runs after the
 * slide-out. A scene requested with load(Scene) shows as a loading screen for one frame and goes
 * to the renderer on the next.
 */
package com.telrafen.windsofsteeldemo;

import android.content.Context;
import android.content.Intent;

import javax.microedition.khronos.opengles.GL11;

/**
 * Main menu scene.
 */
public class SceneMenu extends Scene {
	/** all kinds of planes and missions preview */
	private Object pic1,pic2,pic3,pic4,picb;
	/** loading screen and instant action hud elements */
	private Object hud_star,hud_aircraft;
	
	/** background 3D model */
	private Object background;
	/** button 3D model */
	private Object button,button3,button4,button5,button6,button7;
	/** controls button */
	private Button firstButton,secondButton,thirdButton,fourthButton;
	/** instant and mission info menu (and training controls) */
	private Button cnext,cplay,cbuyme,cprev,cexit,cpmbd,caircraft;
	/** text display */
	private Text text = new Text();

	/** main menu background texture, renderers' pictures, controls texture (button and symbols),
	  hud with stars */
	private int main_menu,render1,render2,render3,render4,render5,render6,render7,controls,hud;
	
	/** current screen width/height */
	private int width,height;
	/** current screen proportion width/height */
	private float fw,fh;
	
	/** to announce a new scene to be loaded */
	private Scene to_load=null;
	
	/** take a chance, was it seen by user (the loading screen) */
	private boolean show_loading=false;
	
	/** true when the scene is being loaded */
	private boolean loading=true;
	
	/**
	 * To handle touchpoints during play.
	 */
	public void onTouch(int action, float mx, float my) {
		// Touches are ignored while this scene is loading and once another scene is pending, so no
		// button can fire during the loading screen.
		if ( !loading && to_load==null ) {
			// Both counters at zero means the main or options menu is visible; otherwise a mission
			// or instant-action detail view is, and only its buttons receive the touch.
			if ( PacificActivity.show_mission==0 && PacificActivity.show_instant==0 ) {
				// The nested ifs stop at the first button whose onTouch returns true, so one touch
				// reaches at most one of these buttons; cpmbd is tried last and, when it reports
				// true, requests the promo scene.
				if ( !firstButton.onTouch(action,mx,my) )
				if ( !secondButton.onTouch(action,mx,my) )
				if ( !thirdButton.onTouch(action,mx,my) )
				if ( !fourthButton.onTouch(action,mx,my) )
				if ( cpmbd.onTouch(action,mx,my) ) {
					load(new ScenePromo());
				}
			} else {
				// Same first-match chain for the detail views; caircraft only takes part in
				// instant action, where its own listener cycles the aircraft shown.
				if ( !cprev.onTouch(action,mx,my) )
				if ( !cplay.onTouch(action,mx,my) )
				if ( !cnext.onTouch(action,mx,my) )
				if ( !cexit.onTouch(action,mx,my) )
				if ( PacificActivity.show_instant!=0&&caircraft.onTouch(action,mx,my)) {
					// nothing to do here ;)
				}
			}
		}
	}
	
	/**
	 * To handle firing (a key or button) during play.
	 */
	public void fire(boolean firing) {}
	
	/**
	 * Open the buy activity.
	 */
	public void buyNow() {
		// Launches the purchase activity from the shared activity reference;
		// FLAG_ACTIVITY_NEW_TASK asks Android to start it as a new task.
		Intent myIntent = new Intent(PacificActivity.me, BuyActivity.class);
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PacificActivity.me.startActivity(myIntent);
	}
	
	/**
	 * Initialize menu buttons.
	 */
	public void loadMenuMain() {
		// The same four buttons also serve the options menu, so every call relabels them and
		// reinstalls all four trigger listeners below.
		firstButton.setText("CAMPAIGN");
		secondButton.setText("INSTANT ACTION");
		thirdButton.setText("OPTIONS");
		fourthButton.setText("BUY NOW",true);
		
		slideInButtons();
		
		// Each handler first slides the buttons out, which also clears every trigger listener,
		// then puts its real action in fourthButton's end listener so it runs after the slide-out.
		firstButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						// Opens the campaign at the first mission whose best score is still zero,
						// or at 12 when all twelve have scores; for example best_score {350, 0,
						// ...} gives mission 2. A nonzero show_mission switches render and onTouch
						// to the mission detail view.
						PacificActivity.show_mission=12;
						if ( PacificActivity.best_score[0] == 0 ) {
							PacificActivity.show_mission=1;
						} else
						if ( PacificActivity.best_score[1] == 0 ) {
							PacificActivity.show_mission=2;
						} else
						if ( PacificActivity.best_score[2] == 0 ) {
							PacificActivity.show_mission=3;
						} else
						if ( PacificActivity.best_score[3] == 0 ) {
							PacificActivity.show_mission=4;
						} else
						if ( PacificActivity.best_score[4] == 0 ) {
							PacificActivity.show_mission=5;
						} else
						if ( PacificActivity.best_score[5] == 0 ) {
							PacificActivity.show_mission=6;
						} else
						if ( PacificActivity.best_score[6] == 0 ) {
							PacificActivity.show_mission=7;
						} else
						if ( PacificActivity.best_score[7] == 0 ) {
							PacificActivity.show_mission=8;
						} else
						if ( PacificActivity.best_score[8] == 0 ) {
							PacificActivity.show_mission=9;
						} else
						if ( PacificActivity.best_score[9] == 0 ) {
							PacificActivity.show_mission=10;
						} else
						if ( PacificActivity.best_score[10] == 0 ) {
							PacificActivity.show_mission=11;
						} else
						if ( PacificActivity.best_score[11] == 0 ) {
							PacificActivity.show_mission=12;
						}
					}
				});
			}
		});
		
		secondButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						// Opens instant action at its first mode, the dogfight page.
						PacificActivity.show_instant=1;
					}
				});
			}
		});
		
		thirdButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						// Rebuilds the same four buttons as the options menu.
						loadMenuOptions();
					}
				});
			}
		});
		
		fourthButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						buyNow();
					}
				});
			}
		});
	}

	/**
	 * Initialize options menu buttons.
	 */
	public void loadMenuOptions() {
		// Any level other than 0 or 1 is labelled ACE.
		if ( PacificActivity.level==0 )
		{
			firstButton.setText("LEVEL: ROOKIE");
		}
		else
		if ( PacificActivity.level==1 )
		{
			firstButton.setText("LEVEL: NORMAL");
		}
		else
		{
			firstButton.setText("LEVEL: ACE");
		}
		
		if ( PacificActivity.sound && PacificActivity.vibration )
		{
			secondButton.setText("SND:ON VIBR:ON");
		}
		else
		if ( PacificActivity.sound && !PacificActivity.vibration )
		{
			secondButton.setText("SND:ON VIBR:OFF");
		}
		else
		if ( !PacificActivity.sound && PacificActivity.vibration )
		{
			secondButton.setText("SND:OFF VIBR:ON");
		}
		else
		{
			secondButton.setText("SND:OFF VIBR:OFF");
		}
		
		if ( PacificActivity.fire_button_right )
		{
			thirdButton.setText("FIRE CTRL: RIGHT");
		}
		else
		{
			thirdButton.setText("FIRE CTRL: LEFT");
		}
		// fourthButton becomes BACK and returns to the main menu through its listener below.
		fourthButton.setText("BACK");
		
		slideInButtons();
		
		firstButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						// Cycles difficulty 0, 1, 2, then back to 0, and rebuilds the options menu
						// so the label shows the new value.
						PacificActivity.level++;
						if ( PacificActivity.level>2 ) {
							PacificActivity.level = 0;
						}
						loadMenuOptions();
					}
				});
			}
		});
		
		secondButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						// Steps sound/vibration in the order ON/ON, OFF/ON, ON/OFF, OFF/OFF, then
						// back to ON/ON.
						if ( PacificActivity.sound && PacificActivity.vibration )
						{
							PacificActivity.sound = false;
							PacificActivity.vibration = true;
						}
						else
						if ( !PacificActivity.sound && PacificActivity.vibration )
						{
							PacificActivity.sound = true;
							PacificActivity.vibration = false;
						}
						else
						if ( PacificActivity.sound && !PacificActivity.vibration )
						{
							PacificActivity.sound = false;
							PacificActivity.vibration = false;
						}
                        else
                        {
							PacificActivity.sound = true;
							PacificActivity.vibration = true;
						}
						// Intro playback follows the new sound setting at once rather than on the
						// next load.
						if ( !PacificActivity.sound ) {
							PacificActivity.stopIntro();
						} else {
							PacificActivity.startIntro();
						}
						loadMenuOptions();
					}
				});
			}
		});
		
		thirdButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						// Flips which side the fire control uses during play; the label updates
						// when the menu is rebuilt.
						PacificActivity.fire_button_right = !PacificActivity.fire_button_right;
						loadMenuOptions();
					}
				});
			}
		});
		
		fourthButton.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				slideOutButtons();
				fourthButton.setOnEndListener(new OnEndListener() {
					public void onEnd(Programmable p) {
						loadMenuMain();
					}
				});
			}
		});
	}
		
	public void menu()
	{
		// Clearing both detail counters returns render and onTouch to the four-button view before
		// the main menu is rebuilt.
		PacificActivity.show_mission=0;
		PacificActivity.show_instant=0;
		loadMenuMain();
	}
	
	/** 
	 * Buttons are going to be out of screen.
	 */
	public void slideOutButtons() {
		// All four share the first argument while the second grows by 40 per button, staggering
		// their exit. The listeners are then cleared, so touches during the slide-out start
		// nothing until loadMenuMain or loadMenuOptions installs new ones.
		firstButton.slideOut(-128-width/2,0);
		secondButton.slideOut(-128-width/2,40);
		thirdButton.slideOut(-128-width/2,80);
		fourthButton.slideOut(-128-width/2,120);
		// remove listeners
		firstButton.setOnTriggerListener(null);
		secondButton.setOnTriggerListener(null);
		thirdButton.setOnTriggerListener(null);
		fourthButton.setOnTriggerListener(null);
	}
	
	/**
	 * Buttons are going to be in screen.
	 */
	public void slideInButtons() {
		// Arguments grow by 40 per button, e.g. 368, 408, 448 and 488 on a 480-wide screen, so the
		// buttons come in one after another.
		firstButton.slideIn(width/2+128);
		secondButton.slideIn(width/2+128+40);
		thirdButton.slideIn(width/2+128+80);
		fourthButton.slideIn(width/2+128+120);
	}
	
	/**
	 * Announce a new scene to be loaded.
	 */
	public void load(Scene s) {
		// Only records the request: render draws the loading screen on the next frame with
		// show_loading false, then asks the renderer to switch on the frame after, so the message
		// is visible before the load runs.
		to_load = s;
		show_loading=false;
	}
	
	
	/**
	 * Load data.
	 */
	public void load(Context context, GL11 gl, int w, int h) {
		// Keeps onTouch ignoring input until this method finishes.
		loading = true;
		
		width = w;
		height = h;
		// Scale factors against a 480x320 layout; an 800x480 screen gives fw about 1.667 and fh
		// 1.5. Most positions below are written in 480x320 units and multiplied by these.
		fw = width/480.f;
		fh = height/320.f;
		
		init(10000,10000);
		
		// Fixed-function setup: textured, back-face culled with counter-clockwise front faces, and
		// no depth test, so draw order alone decides what is on top.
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
		
		// Models are loaded before createBuffers and are later drawn by their size and offset into
		// those buffers with glDrawElements.
		background = loadObject(context,R.raw.background_obj);
		button = loadObject(context,R.raw.ctrl_button_obj);
		button3 = loadObject(context,R.raw.ctrl_button3_obj);
		button4 = loadObject(context,R.raw.ctrl_button4_obj);
		button5 = loadObject(context,R.raw.ctrl_button5_obj);
		button6 = loadObject(context,R.raw.ctrl_button6_obj);
		button7 = loadObject(context,R.raw.ctrl_button7_obj);
		hud_star = loadObject(context, R.raw.hud_star_obj);
		hud_aircraft = loadObject(context, R.raw.hud_icon_aircraft_obj);
		
		pic1 = loadObject(context,R.raw.ctrl_pic1_obj);
		pic2 = loadObject(context,R.raw.ctrl_pic2_obj);
		pic3 = loadObject(context,R.raw.ctrl_pic3_obj);
		pic4 = loadObject(context,R.raw.ctrl_pic4_obj);
		picb = loadObject(context,R.raw.ctrl_picb_obj);
		
		// cpmbd has no label or model, only a 180x180 area near the bottom-right corner; it is
		// hit-tested in onTouch but never drawn.
		cpmbd	  = new Button( null, (int)(width-90.f*fw), (int)(height-90.f*fh), 180, 180,fw,fh, text, null, 0);
		
		text.load(context, this, gl);
		
		createBuffers(gl);
		
		main_menu = loadTexture(context, gl, R.drawable.main_menu, false);
		
		controls = loadTexture(context, gl, R.drawable.controls, false);
		
		hud =  loadTexture(context, gl, R.drawable.hud, true);
		
		// load pics
		render1 = loadTexture(context, gl, R.drawable.render1, false);
		render2 = loadTexture(context, gl, R.drawable.render2, false);
		render3 = loadTexture(context, gl, R.drawable.render3, false);
		render4 = loadTexture(context, gl, R.drawable.render4, false);
		render5 = loadTexture(context, gl, R.drawable.render5, false);
		render6 = loadTexture(context, gl, R.drawable.render6, false);
		render7 = loadTexture(context, gl, R.drawable.render7, false);
		
		// dec is 25 layout units scaled to the screen; the menu buttons sit at -3, -1, +1 and +3
		// dec around 56.25% of the height, e.g. y = 105, 155, 205 and 255 on a 320-high screen.
		float dec = 25*fh;
		firstButton	  = new Button("",					width/2, (int)(height*0.5625f-3*dec), 256, 40,fw,fh, text, button, controls);
		secondButton = new Button("",					width/2, (int)(height*0.5625f-1*dec), 256, 40,fw,fh, text, button, controls);
		thirdButton	  = new Button("",					width/2, (int)(height*0.5625f+1*dec), 256, 40,fw,fh, text, button, controls);
		fourthButton	  = new Button("",				width/2, (int)(height*0.5625f+3*dec), 256, 40,fw,fh, text, button, controls);
		cprev		  = new Button( null,			(int) (28.f*fw),				height/2, 56,86,fw,fh, text, button4, controls);
		// cplay and cbuyme share one position; render draws one or the other, but only cplay is
		// hit-tested, and its listener repeats render's playable check.
		cplay		  = new Button( null,			width/2, height-(int)(30.f*fh),120,40, fw,fh, text, button5, controls);
		cbuyme		  = new Button( null,			width/2, height-(int)(30.f*fh),120,40, fw,fh, text, button7, controls);
		cnext		  = new Button( null,			width-(int)(28.f*fw),			height/2, 56,86, fw,fh, text, button3, controls);
		cexit		  = new Button( null,			width-(int) (30.f*fw),			height-(int)(30.f*fh),120,40, fw,fh, text, button6, controls);
		caircraft	  = new Button( null, 			(int) 40, height-(int)(30.f*fh), 90,50,fw,fh, text, null, 0);
		
		// Next page, clamped at 12 missions or 4 instant modes; render also hides cnext on the
		// last page.
		cnext.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				if ( PacificActivity.show_mission!=0 )
				{
					PacificActivity.show_mission++;
					if (PacificActivity.show_mission>=12) {
						PacificActivity.show_mission=12;
					}
				}
				else
				{
					PacificActivity.show_instant++;
					if (PacificActivity.show_instant>=4) {
						PacificActivity.show_instant=4;
					}
				}
			}
		});
		// Only missions 1, 2 and 5, and the dogfight with aircraft 0, 1 or 4, start a scene; every
		// other page opens the purchase activity. render uses the same tests to choose between
		// cplay and cbuyme, so both places must change together.
		cplay.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				if ( PacificActivity.show_mission!=0 )
				{
					switch ( PacificActivity.show_mission )
					{
					case 1:
						SceneMenu.this.load(new SceneTraining());
						break;
					case 2:
						SceneMenu.this.load(new ScenePearlHarbor());
						break;
					case 3:
						buyNow();
						break;
					case 4:
						buyNow();
						break;
					case 5:
						SceneMenu.this.load(new SceneCoral());
						break;
					case 6:
						buyNow();
						break;
					case 7:
						buyNow();
						break;
					case 8:
						buyNow();
						break;
					case 9:
						buyNow();
						break;
					case 10:
						buyNow();
						break;
					case 11:
						buyNow();
						break;
					case 12:
						buyNow();
						break;
					}
				}
				else
				{
					switch ( PacificActivity.show_instant )
					{
					case 1:
						if (PacificActivity.show_instant_aircraft==0
								|| PacificActivity.show_instant_aircraft==1
								|| PacificActivity.show_instant_aircraft==4) {
							SceneMenu.this.load(new SceneInstantDogFight(PacificActivity.show_instant_aircraft));
						} else {
							buyNow();
						}
						break;
					case 2:
						buyNow();
						break;
					case 3:
						buyNow();
						break;
					case 4:
						buyNow();
						break;
					}
				}
			}
		});
		// Previous page, clamped at 1; mission 2 goes to 1 and mission 1 stays at 1, and render
		// hides cprev on the first page.
		cprev.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				if ( PacificActivity.show_mission!=0 )
				{
					PacificActivity.show_mission--;
					if (PacificActivity.show_mission<=1) {
						PacificActivity.show_mission=1;
					}
				}
				else
				{
					PacificActivity.show_instant--;
					if (PacificActivity.show_instant<=1) {
						PacificActivity.show_instant=1;
					}
				}
			}
		});
		// Leaves the detail view and rebuilds the main menu, whose buttons slide in again.
		cexit.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				PacificActivity.show_mission=0;
				PacificActivity.show_instant=0;
				loadMenuMain();
			}
		});
		// Cycles the instant-action aircraft through 0 to 11, wrapping back to 0; render maps each
		// value to a preview model and texture.
		caircraft.setOnTriggerListener(new OnTriggerListener() {
			public void onTrigger(Programmable p) {
				PacificActivity.show_instant_aircraft++;
				if (PacificActivity.show_instant_aircraft>=12) {
					PacificActivity.show_instant_aircraft=0;
				}
			}
		});
		
		// load menu
		loadMenuMain();
		
		// prepare opengl
		
		gl.glVertexPointer(3, GL11.GL_FLOAT, 5*4, 0); // vertices have 5 float components
		// Interleaved vertices of five floats (20 bytes): position at byte 0, texture coordinates
		// at byte 12.
		gl.glTexCoordPointer(2, GL11.GL_FLOAT, 5*4, 3*4);
		
		gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		
		gl.glDisableClientState(GL11.GL_NORMAL_ARRAY);
		// no lighting !
		gl.glDisable(GL11.GL_LIGHTING);
		// blending !
		gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL11.GL_BLEND);
		// orthogonal projection
		gl.glMatrixMode(GL11.GL_PROJECTION);
		gl.glLoadIdentity();
		// Pixel-unit projection with the origin at the top-left and y growing downward, the space
		// the Button positions above are given in.
		gl.glOrthof(0.f, w, h, 0.f, -1.f, +1.f);
		
		gl.glMatrixMode(GL11.GL_MODELVIEW); // we will work in the modelview matrix
		gl.glLoadIdentity();
		
		gl.glClearColor(0.f, 0.f, 0.f, 1.f);
		// Drops any scene request left from earlier use so the menu opens on its own views.
		to_load = null;
		show_loading=false;
		
		// intro
		PacificActivity.startIntro();
		
		// From here onTouch accepts input.
		loading=false;
	}
	
	/**
	 * Unload data to free GL resources.
	 */
    public void unload(GL11 gl) {
		// Frees the buffers and every texture loaded in load(), stops the intro music started
		// there, then calls release().
		deleteBuffers(gl);
    	
    	deleteTexture(gl,main_menu);
		deleteTexture(gl,controls);
		deleteTexture(gl,hud);
		deleteTexture(gl,render1);
		deleteTexture(gl,render2);
		deleteTexture(gl,render3);
		deleteTexture(gl,render4);
		deleteTexture(gl,render5);
		deleteTexture(gl,render6);
		deleteTexture(gl,render7);
    	
    	/**
    	 * intro
    	 */
    	PacificActivity.stopIntro();
    	
    	release();
    }
    
    /**
     * Render data.
     */
    public void render(GL11 gl, float dtime, long time) {
		// clear buffers
		gl.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		// nothing is drawn while dtime is negative
		if ( dtime<0.f ) return;
		
		gl.glLoadIdentity();

		// loading!
		if ( to_load != null )
		{
			String msg = "Please wait: Loading";
			int x = (int) (width/2 - fw*text.getLength(msg)/2);
			int y = height/2;
			
			// Three stars 40*fw apart: the translations accumulate, so each star lands one step
			// right of the last, while push and pop keep the per-star scale from compounding.
			gl.glBindTexture(GL11.GL_TEXTURE_2D, hud);
			gl.glTranslatef(-12*fw, -12*fh, 0.f);
			gl.glTranslatef(width/2, (int)(y+30*fh), 0.f);
			gl.glTranslatef(-40*fw, 0.f, 0.f);
			gl.glPushMatrix();
			gl.glScalef(fw, fh, 1.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, hud_star.size, GL11.GL_UNSIGNED_SHORT, hud_star.offset);
			gl.glPopMatrix();
			gl.glTranslatef(40*fw, 0.f, 0.f);
			gl.glPushMatrix();
			gl.glScalef(fw, fh, 1.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, hud_star.size, GL11.GL_UNSIGNED_SHORT, hud_star.offset);
			gl.glPopMatrix();
			gl.glTranslatef(40*fw, 0.f, 0.f);
			gl.glPushMatrix();
			gl.glScalef(fw, fh, 1.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, hud_star.size, GL11.GL_UNSIGNED_SHORT, hud_star.offset);
			gl.glPopMatrix();
			gl.glLoadIdentity();
			
			text.draw(gl, msg, x, (int)(y-30*fh), fw);
			
			// The first frame only draws the message and sets the flag; on the next frame the
			// renderer is asked to switch, so the message is on screen while the new scene loads.
			if ( show_loading ) {
				Renderer.getRenderer().loadScene(to_load);
			}
			
			show_loading=true;
		}else
		// mission details
		if ( PacificActivity.show_mission!=0 ) {
			String msg = null;
			Object pic = pic1;
			int render = render1;
			int renders = render4;
			
			gl.glLoadIdentity();
			
			// Missions cycle through the four preview models and use one texture pair per group of
			// four: 1-4 render1/render4, 5-8 render2/render5, 9-12 render3/render6.
			switch ( PacificActivity.show_mission ) {
			case 1:msg="TRAINING IN MANCHUKUO";			pic=pic1;render=render1; renders=render4; break;
			case 2:msg="PEARL HARBOR";					pic=pic2;render=render1; renders=render4; break;
			case 3:msg="BURMA ROAD";						pic=pic3;render=render1; renders=render4; break;
			case 4:msg="RECON OVER BORNEO";				pic=pic4;render=render1; renders=render4; break;
			case 5:msg="CORAL SEA";						pic=pic1;render=render2; renders=render5; break;
			case 6:msg="BATTLE OF CORREGIDOR";			pic=pic2;render=render2; renders=render5; break;
			case 7:msg="MIDWAY";							pic=pic3;render=render2; renders=render5; break;
			case 8:msg="BATTLE OF MILNE BAY";			pic=pic4;render=render2; renders=render5; break;
			case 9:msg="GUADALCANAL";					pic=pic1;render=render3; renders=render6; break;
			case 10:msg="TARAWA ATTOL";					pic=pic2;render=render3; renders=render6; break;
			case 11:msg="RETURN TO CORREGIDOR";			pic=pic3;render=render3; renders=render6; break;
			case 12:msg="TOKYO";							pic=pic4;render=render3; renders=render6; break;
			}
			
			if ( msg != null )
				text.draw(gl, msg, width/2 - text.getLength(msg,fw)/2, (int)(10*fh), fw);
						
			// The score index is the mission minus one, so mission 1 reads best_score[0].
			if ( PacificActivity.show_mission>=1 && PacificActivity.show_mission<=12 )
			{
				msg = Integer.toString(PacificActivity.best_score[PacificActivity.show_mission-1]);
				msg = "best score: " + msg;
				text.draw(gl, msg, width/2 - text.getLength(msg,0.5f*fw)/2, (int)(40*fh), 0.5f*fw);
			}
			
			// Three layers in 480x320 units: the large preview at the centre, a half-transparent
			// tilted backing, then the small picture on top of it.
			gl.glBindTexture(GL11.GL_TEXTURE_2D, renders);
			gl.glLoadIdentity();
			gl.glScalef(fw, fh, 1.f);
			gl.glTranslatef(240.f, 160.f, 0.f);
			gl.glScalef(2.f, 2.f, 2.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, pic.size, GL11.GL_UNSIGNED_SHORT, pic.offset);

			gl.glBindTexture(GL11.GL_TEXTURE_2D, controls);
			gl.glLoadIdentity();
			gl.glScalef(fw, fh, 1.f);
			gl.glTranslatef(334.f, 162.f, 0.f);
			gl.glRotatef(25,0.f,0.f,1.f);
			// With GL_MODULATE the current color multiplies the texels, so alpha 0.5 makes this
			// layer half transparent; it is reset to opaque so later draws are unaffected.
			gl.glColor4f(1.f, 1.f, 1.f, 0.5f);
			gl.glDrawElements(GL11.GL_TRIANGLES, picb.size, GL11.GL_UNSIGNED_SHORT, picb.offset);
			gl.glColor4f(1.f, 1.f, 1.f, 1.f);
			
			gl.glBindTexture(GL11.GL_TEXTURE_2D, render);
			gl.glLoadIdentity();
			gl.glScalef(fw, fh, 1.f);
			gl.glTranslatef(340.f, 160.f, 0.f);
			gl.glRotatef(25,0.f,0.f,1.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, pic.size, GL11.GL_UNSIGNED_SHORT, pic.offset);
			
			gl.glLoadIdentity();
			
			// Arrows hide at the ends of the range; playable missions 1, 2 and 5 show cplay and
			// the rest cbuyme, matching cplay's listener.
			if (PacificActivity.show_mission!=1)
				cprev.draw(gl,dtime);
			if ( PacificActivity.show_mission==1
					|| PacificActivity.show_mission==2
					|| PacificActivity.show_mission==5)
				cplay.draw(gl,dtime);
			else
				cbuyme.draw(gl,dtime);
			if (PacificActivity.show_mission!=12)
				cnext.draw(gl,dtime);
			cexit.draw(gl,dtime);
		}else
		// instant details
		if ( PacificActivity.show_instant!= 0 ) {
			String msg = null;
			Object pic = pic1;
			Object pica = pic1;
			int render = render7;
			int rendera = render1;
			
			gl.glLoadIdentity();
			
			// Aircraft 0-11 map to a preview model cycling pic1 to pic4 and a texture changing
			// every four: 0-3 render1, 4-7 render2, 8-11 render3.
			switch ( PacificActivity.show_instant_aircraft) {
			case 0:pica=pic1;rendera=render1; break;
			case 1:pica=pic2;rendera=render1; break;
			case 2:pica=pic3;rendera=render1; break;
			case 3:pica=pic4;rendera=render1; break;
			case 4:pica=pic1;rendera=render2; break;
			case 5:pica=pic2;rendera=render2; break;
			case 6:pica=pic3;rendera=render2; break;
			case 7:pica=pic4;rendera=render2; break;
			case 8:pica=pic1;rendera=render3; break;
			case 9:pica=pic2;rendera=render3; break;
			case 10:pica=pic3;rendera=render3; break;
			case 11:pica=pic4;rendera=render3; break;
 			}
			switch ( PacificActivity.show_instant) {
			case 1:msg="DOGFIGHT"; pic=pic1; break;
			case 2:msg="NAVAL BATTLE"; pic=pic2; break;
			case 3:msg="AMPHIBIOUS ASSAULT"; pic=pic3; break;
			case 4:msg="BOMBING RUN"; pic=pic4; break;
			}
				
			if ( msg != null )
				text.draw(gl, msg, width/2 - text.getLength(msg,fw)/2, (int)(10*fh), fw);
				
			// Instant-action scores follow the twelve campaign scores: mode 1 reads best_score[12]
			// and mode 4 best_score[15].
			msg = Integer.toString(PacificActivity.best_score[PacificActivity.show_instant+11]);
			msg = "best score: " + msg;
			text.draw(gl, msg, width/2 - text.getLength(msg,0.5f*fw)/2, (int)(40*fh), 0.5f*fw);
			
			gl.glBindTexture(GL11.GL_TEXTURE_2D, render);
			gl.glLoadIdentity();
			gl.glScalef(fw, fh, 1.f);
			gl.glTranslatef(240.f, 160.f, 0.f);
			gl.glScalef(2.f, 2.f, 2.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, pic.size, GL11.GL_UNSIGNED_SHORT, pic.offset);

			gl.glBindTexture(GL11.GL_TEXTURE_2D, controls);
			gl.glLoadIdentity();
			gl.glScalef(fw, fh, 1.f);
			gl.glTranslatef(334.f, 162.f, 0.f);
			gl.glRotatef(25,0.f,0.f,1.f);
			gl.glColor4f(1.f, 1.f, 1.f, 0.5f);
			gl.glDrawElements(GL11.GL_TRIANGLES, picb.size, GL11.GL_UNSIGNED_SHORT, picb.offset);
			gl.glColor4f(1.f, 1.f, 1.f, 1.f);
			
			gl.glBindTexture(GL11.GL_TEXTURE_2D, rendera);
			gl.glLoadIdentity();
			gl.glScalef(fw, fh, 1.f);
			gl.glTranslatef(340.f, 160.f, 0.f);
			gl.glRotatef(25,0.f,0.f,1.f);
			gl.glDrawElements(GL11.GL_TRIANGLES, pica.size, GL11.GL_UNSIGNED_SHORT, pica.offset);
			
			// The aircraft icon is drawn at 1.5 times scale near the bottom-left, where the
			// caircraft touch area lies.
			gl.glBindTexture(GL11.GL_TEXTURE_2D, hud);
			gl.glLoadIdentity();
			gl.glTranslatef(40*fw, height-35*fh, 0);
			gl.glScalef(1.5f*fw, 1.5f*fh, 1.5f);
			gl.glDrawElements(GL11.GL_TRIANGLES, hud_aircraft.size, GL11.GL_UNSIGNED_SHORT, hud_aircraft.offset);
			
			gl.glLoadIdentity();
			
			if (PacificActivity.show_instant!=1)
				cprev.draw(gl,dtime);
			// Only the dogfight with aircraft 0, 1 or 4 shows cplay; this must stay in step with
			// cplay's listener.
			if ( PacificActivity.show_instant==1 )
			{
				if ( PacificActivity.show_instant_aircraft==0
					|| PacificActivity.show_instant_aircraft==1
					|| PacificActivity.show_instant_aircraft==4 )
					cplay.draw(gl,dtime);
				else
					cbuyme.draw(gl,dtime);
			}
			else
				cbuyme.draw(gl,dtime);
			if (PacificActivity.show_instant!=4)
				cnext.draw(gl,dtime);
			cexit.draw(gl,dtime);
		}else
		{
			// The background model is in 480x320 units and stretched to the screen; the buttons
			// are drawn after the identity reset, in screen pixels.
			gl.glScalef(width/480.f, height/320.f, 1.f);
			
			gl.glBindTexture(GL11.GL_TEXTURE_2D, main_menu);
			gl.glDrawElements(GL11.GL_TRIANGLES, background.size, GL11.GL_UNSIGNED_SHORT, background.offset);
			
			gl.glLoadIdentity();
			
			firstButton.draw(gl,dtime);
			secondButton.draw(gl,dtime);
			thirdButton.draw(gl,dtime);
			fourthButton.draw(gl,dtime);
		}
    }
}
