/*
 * Drives the game's front-end menu. It loads the UI textures, font, palette and screen layouts,
 * builds one slider card per entry in the missions, instants and aircrafts lists, and then, each
 * frame, polls the buttons and draws exactly one screen. The show_* flags decide which screen is
 * visible. Each start* method switches screens by setting those flags and by replacing the
 * dispatcher's listeners with only that screen's widgets. Each launcher list and its button list
 * are kept in the same order, so compute can pair them by position to turn a click into an index.
 * load must run before compute or draw, because it creates every widget they use.
 */
package com.telrafen.windsofsteeldemo;

import android.content.Intent;
import android.net.Uri;

import com.telrafen.mermaid.RenderUtils;
import com.telrafen.mermaid.TexturePool;
import com.telrafen.mermaid.Vector;
import com.telrafen.putils.List;
import com.telrafen.putils.PFunc;
import com.telrafen.splash.Button;
import com.telrafen.splash.Image;
import com.telrafen.splash.ImagePool;
import com.telrafen.splash.Label;
import com.telrafen.splash.Language;
import com.telrafen.splash.Layout;
import com.telrafen.splash.Slider;
import com.telrafen.splash.Splash;
import com.telrafen.splash.SplashContext;
import com.telrafen.splash.SplashFactory;
import com.telrafen.splash.TouchDispatcher;
import com.telrafen.splash.Widget;

public class Menu implements Loadable
{
    /**
     * The string table is loaded once in the constructor and shared by every SplashFactory created
     * later, so all screens use the same language.
     */
    private Language language;

    private SplashContext splash_context;

    private TexturePool texture_pool;

    private ImagePool image_pool;

    /**
     * Each of the six screens below is a separate Splash tree. The maps, instants and aircrafts
     * screens are three independent loads of the same layout file.
     */
    private Splash splash_main;

    private Splash splash_premium;

    private Splash splash_maps;

    private Splash splash_instants;

    private Splash splash_aircrafts;

    private Splash splash_score;

    private TouchDispatcher dispatch;

    private float width;

    private float height;

    /**
     * The visibility flags are read by draw in a fixed priority: premium, then score, then maps,
     * then instants, then aircrafts, otherwise main. Several can be true at once; the first true
     * one in that order wins.
     */
    private boolean show_maps;

    private boolean show_instants;

    private boolean show_premium;

    private boolean show_score;

    private boolean show_aircrafts;

    private Button button_play;

    private Button button_maps_exit;

    private Button button_instants_exit;

    private Button button_aircrafts_exit;

    private Button button_premium_exit;

    private Button button_score_exit;

    private Button button_purchase;

    private Button button_play_instants;

    private Button button_privacy;

    private Button sound;

    private Widget imgsound;

    private Widget imgnosound;

    private App app;

    /**
     * Launchers in list order. missions_buttons holds the matching card buttons in the same order,
     * so position i in one list belongs to position i in the other.
     */
    private List missions;

    private List missions_buttons;

    private Slider maps_slider;

    /**
     * Position of the chosen instant mode, remembered while the player moves on to pick an
     * aircraft, then passed to loadInstants.
     */
    private int instants_id;

    private List instants;

    private List instants_buttons;

    private WidgetCounter finalscoreres;

    private Label diffmodifierres;

    private Label missionscoreres;

    /**
     * Points at the level button of whichever of the maps, instants or aircrafts screens was
     * started last, so compute only polls the visible one. It stays null until one of those
     * screens is started.
     */
    private Button level;

    private Slider aircrafts_slider;

    private List aircrafts;

    private List aircrafts_buttons;

    private Label previousscoreres;

    private Widget bestscore;

    /**
     * Slider position to return to when the maps or instants screen opens; -1 means no slide. It
     * also identifies the map whose score is loaded and saved.
     */
    private int return_mapid;

    /**
     * Premium state seen at the last rebuild. compute compares it with the app's current state to
     * detect a purchase that finished.
     */
    private boolean is_premium;

    private Image level1;

    private Image level2;

    private Slider instants_slider;

    /**
     * The flags and mapid only choose the first screen that load opens, and where its slider
     * starts. Widgets do not exist until load runs.
     */
    public Menu(App app, TouchDispatcher dispatch, boolean maps, boolean instants, int mapid, boolean score)
    {
        language = new Language();
        language.loadLanguage("EN");

        this.app = app;
        this.dispatch = dispatch;
        show_maps = maps;
        show_instants = instants;
        return_mapid = mapid;
        show_score = score;
    }

    /**
     * Recreates all slider cards from fresh launcher lists. It is called from load, and again
     * whenever the premium state changes, so the locked badges match the current state. The
     * sliders must already be fetched, because they are reset here.
     */
    public void rebuild()
    {
        // Record the state before the lists are built, so compute does not trigger a second
        // rebuild for the same change.
        is_premium = app.isPremium();

        initMissions();
        initInstants();
        initAircrafts();

        // One factory is reused to load a new copy of the card layout for every launcher.
        SplashFactory factory = new SplashFactory(splash_context, image_pool, language);

        // A fresh button list is needed because the old buttons belong to cards that the slider
        // reset discards.
        missions_buttons = new List();
        maps_slider.reset();

        missions.restart();
        while(missions.hasNext())
        {
            Launcher launcher = (Launcher)missions.next();
            Splash splash = factory.load("ui/menumapinfo.sp");
            Label lab = (Label)splash.get("name");
            lab.setText(launcher.getName());
            Layout layout = (Layout)splash.get("image");
            layout.addChild(new Image(image_pool, launcher.getImage(), true, false));
            // Both flag badges start hidden. A flag value of 1 or 2 shows exactly one of them, and
            // any other value shows neither.
            splash.get("flagj").hide();
            splash.get("flagu").hide();
            if(launcher.getFlag() == 1)
                splash.get("flagj").show();
            if(launcher.getFlag() == 2)
                splash.get("flagu").show();
            if(!launcher.isLocked())
                splash.get("locked").hide();
            // The button is appended in list order, which keeps index alignment with missions for
            // the click loop in compute.
            Button btn = (Button)splash.get("play");
            missions_buttons.addLast(btn);
            maps_slider.addChild(splash);
        }


        // Instant cards follow the same steps as mission cards, except that no flag badge is ever
        // shown.
        instants_buttons = new List();
        instants_slider.reset();

        instants.restart();
        while(instants.hasNext())
        {
            Launcher launcher = (Launcher)instants.next();
            Splash splash = factory.load("ui/menumapinfo.sp");
            Label lab = (Label)splash.get("name");
            lab.setText(launcher.getName());
            Layout layout = (Layout)splash.get("image");
            layout.addChild(new Image(image_pool, launcher.getImage(), true, false));
            splash.get("flagj").hide();
            splash.get("flagu").hide();

            // The locked badge is hidden for unlocked launchers. Locked ones keep it, and clicking
            // them opens the premium screen.
            if(!launcher.isLocked())
                splash.get("locked").hide();

            Button btn = (Button)splash.get("play");
            instants_buttons.addLast(btn);
            instants_slider.addChild(splash);
        }

        // Aircraft cards are built the same way as mission cards, flag badges included.
        aircrafts_buttons = new List();
        aircrafts_slider.reset();

        aircrafts.restart();
        while(aircrafts.hasNext())
        {
            Launcher launcher = (Launcher)aircrafts.next();
            Splash splash = factory.load("ui/menumapinfo.sp");
            Label lab = (Label)splash.get("name");
            lab.setText(launcher.getName());
            Layout layout = (Layout)splash.get("image");
            layout.addChild(new Image(image_pool, launcher.getImage(), true, false));
            splash.get("flagj").hide();
            splash.get("flagu").hide();
            if(launcher.getFlag() == 1)
                splash.get("flagj").show();
            if(launcher.getFlag() == 2)
                splash.get("flagu").show();
            if(!launcher.isLocked())
                splash.get("locked").hide();
            Button btn = (Button)splash.get("play");
            aircrafts_buttons.addLast(btn);
            aircrafts_slider.addChild(splash);
        }
    }

    /**
     * The order of these entries is significant. A mission's position in this list is the id
     * passed to loadMission, and the index the slider slides to through return_mapid.
     */
    public void initMissions()
    {
        missions = new List();

        missions.addLast(new Launcher(app, "Training in Manchukuo", "mission1", false, 1));
        missions.addLast(new Launcher(app, "Pearl Harbor", "mission2", false, 1));
        missions.addLast(new Launcher(app, "Burma Road", "mission3", false, 1));
        missions.addLast(new Launcher(app, "Recon over Borneo", "mission4", true, 1));
        missions.addLast(new Launcher(app, "Coral Sea", "mission5", false, 1));
        missions.addLast(new Launcher(app, "Battle of Corregidor", "mission6", true, 1));
        missions.addLast(new Launcher(app, "Midway", "mission7", true, 2));
        missions.addLast(new Launcher(app, "Battle of Milne Bay", "mission8", true, 2));
        missions.addLast(new Launcher(app, "Guadalcanal", "mission9", true, 2));
        missions.addLast(new Launcher(app, "Tarawa Attol", "mission10", true, 2));
        missions.addLast(new Launcher(app, "Return to Corregidor", "mission11", true, 2));
        missions.addLast(new Launcher(app, "Tokyo", "mission12", true, 2));
    }

    /**
     * The position in this list becomes instants_id and is passed as the second argument to
     * loadInstants.
     */
    public void initInstants()
    {
        instants = new List();

        instants.addLast(new Launcher(app, "Dogfight", "mission13", false, 0));
        instants.addLast(new Launcher(app, "Naval Battle", "mission14", true, 0));
        instants.addLast(new Launcher(app, "Amphibious Assault", "mission15", true, 0));
        instants.addLast(new Launcher(app, "Bombing Run", "mission16", true, 0));
    }

    /**
     * The position in this list is the aircraft id passed as the first argument to loadInstants.
     */
    public void initAircrafts()
    {
        aircrafts = new List();

        aircrafts.addLast(new Launcher(app, "Spruce", "a1", false, 1));
        aircrafts.addLast(new Launcher(app, "Val", "a2", true, 1));
        aircrafts.addLast(new Launcher(app, "Oscar", "a3", true, 1));
        aircrafts.addLast(new Launcher(app, "Jake", "a4", true, 1));
        aircrafts.addLast(new Launcher(app, "Zero", "a5", true, 1));
        aircrafts.addLast(new Launcher(app, "Kate", "a6", true, 1));
        aircrafts.addLast(new Launcher(app, "Avenger", "a7", false, 2));
        aircrafts.addLast(new Launcher(app, "Warhawk", "a8", true, 2));
        aircrafts.addLast(new Launcher(app, "Dauntless", "a9", true, 2));
        aircrafts.addLast(new Launcher(app, "Wildcat", "a10", true, 2));
        aircrafts.addLast(new Launcher(app, "Corsair", "a11", true, 2));
        aircrafts.addLast(new Launcher(app, "Mustang", "a12", true, 2));
    }

    /**
     * Returns to the main screen. The sound icon is synced with the sound server, and every screen
     * flag except show_score is cleared. show_score is reset by the score exit handler instead.
     */
    public void startMain()
    {
        if(app.getSoundServer().hasSound())
        {
            imgsound.show();
            imgnosound.hide();
        }
        else
        {
            imgsound.hide();
            imgnosound.show();
        }

        show_maps = false;
        show_instants = false;
        show_aircrafts = false;
        show_premium = false;

        // Clearing the listeners first means the widgets of the screen being left no longer
        // receive touches.
        dispatch.resetListeners();
        dispatch.addTouchListener(button_play);
        dispatch.addTouchListener(button_play_instants);
        dispatch.addTouchListener(button_privacy);
        dispatch.addTouchListener(sound);
    }

    /**
     * Premium is drawn above every other screen. The other flags are left as they are, so the
     * premium exit can go back to the screen the player came from.
     */
    public void startPremium()
    {
        show_premium = true;

        dispatch.resetListeners();
        dispatch.addTouchListener(button_premium_exit);
        dispatch.addTouchListener(button_purchase);
    }

    /**
     * Shows the result of the last mission. The saved best score is looked up with the
     * maps/instants flag and return_mapid.
     */
    public void startScore()
    {
        int score = app.getMissionScore();

        int previous = app.loadScore(show_maps, return_mapid);

        // The raw mission score is shown before it is scaled, so the screen shows raw score,
        // multiplier and final value side by side.
        missionscoreres.setText(PFunc.int2str(score));

        // The final score is multiplied by the difficulty level
        if(app.getLevel() == 0)
            diffmodifierres.setText("x1");
        else if(app.getLevel() == 1)
        {
            diffmodifierres.setText("x2");
            score *= 2;
        }
        else
        {
            score *= 4;
            diffmodifierres.setText("x4");
        }

        previousscoreres.setText(PFunc.int2str(previous));

        // Example: raw score 1500 at level 1 becomes 3000. With a previous best of 2500, 3000 is
        // saved and the best-score badge is shown. A final score equal to the previous best is
        // neither saved nor flagged.
        finalscoreres.setCounter(score);

        if(score > previous)
        {
            app.saveScore(show_maps, return_mapid, score);
            bestscore.show();
        }
        else
        {
            bestscore.hide();
        }

        show_score = true;

        dispatch.resetListeners();
        dispatch.addTouchListener(button_score_exit);
    }

    /**
     * Shows difficulty pips for the screen last bound into level1 and level2. Level 0 shows none,
     * level 1 shows one, and any other level shows both.
     */
    public void setLevel()
    {
        if(app.getLevel() == 0)
        {
            level1.hide();
            level2.hide();
        }
        else if(app.getLevel() == 1)
        {
            level1.show();
            level2.hide();
        }
        else
        {
            level1.show();
            level2.show();
        }
    }

    /**
     * Opens the mission list. The slide speed is reset so that leftover motion from an earlier
     * visit does not carry over.
     */
    public void startMaps()
    {
        maps_slider.resetSlideSpeed();

        show_maps = true;

        // These lookups rebind the shared level widgets to this screen's copies before setLevel
        // updates them.
        level = (Button)splash_maps.get("level");
        level1 = (Image)splash_maps.get("level1");
        level2 = (Image)splash_maps.get("level2");
        setLevel();

        // Only the exit button, the slider, the level button and this screen's card buttons can
        // receive touches while this screen is shown.
        dispatch.resetListeners();
        dispatch.addTouchListener(button_maps_exit);
        dispatch.addTouchListener(maps_slider);
        dispatch.addTouchListener(level);

        missions_buttons.restart();
        while(missions_buttons.hasNext())
            dispatch.addTouchListener((Button)missions_buttons.next());

        // When the menu is entered with a map id, the slider moves to that card, for example back
        // to the mission just played.
        if(return_mapid != -1)
        {
            maps_slider.slide(return_mapid);
        }
    }

    /**
     * Same steps as startMaps, applied to the instants screen, its slider and its card buttons.
     */
    public void startInstants()
    {
        instants_slider.resetSlideSpeed();

        show_instants = true;

        level = (Button)splash_instants.get("level");
        level1 = (Image)splash_instants.get("level1");
        level2 = (Image)splash_instants.get("level2");
        setLevel();

        dispatch.resetListeners();
        dispatch.addTouchListener(button_instants_exit);
        dispatch.addTouchListener(instants_slider);
        dispatch.addTouchListener(level);

        instants_buttons.restart();
        while(instants_buttons.hasNext())
            dispatch.addTouchListener((Button)instants_buttons.next());

        if(return_mapid != -1)
        {
            instants_slider.slide(return_mapid);
        }
    }

    /**
     * Same steps as startMaps, applied to the aircraft screen, but the slider is not moved to
     * return_mapid.
     */
    public void startAircrafts()
    {
        aircrafts_slider.resetSlideSpeed();

        show_aircrafts = true;
        // show_instants must be cleared, because draw checks instants before aircrafts and would
        // otherwise keep drawing the instants screen.
        show_instants = false;

        level = (Button)splash_aircrafts.get("level");
        level1 = (Image)splash_aircrafts.get("level1");
        level2 = (Image)splash_aircrafts.get("level2");
        setLevel();

        dispatch.resetListeners();
        dispatch.addTouchListener(button_aircrafts_exit);
        dispatch.addTouchListener(aircrafts_slider);
        dispatch.addTouchListener(level);

        aircrafts_buttons.restart();
        while(aircrafts_buttons.hasNext())
            dispatch.addTouchListener((Button)aircrafts_buttons.next());
    }

    /**
     * Opens the privacy page through an Android VIEW intent on the shared activity.
     */
    public void startPrivacy()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example/privacy-policy"));
            // Any Throwable here, such as no app being able to open the link, is swallowed, so the
            // menu keeps running.
            PacificActivity.me.startActivity(intent);
        }
        catch(Throwable t)
        {

        }
    }

    /**
     * Has no body; resources are released in unload.
     */
    public void stop()
    {

    }

    /**
     * Builds every resource and widget, then opens the starting screen. The order matters: the
     * sliders are fetched before rebuild resets them, all widgets exist before a start* method
     * registers them, and textures are loaded after every create call.
     */
    public void load(int width, int height)
    {
        this.width = width;
        this.height = height;

        // Texture sheets are created by name here; their data is loaded in one step by
        // texture_pool.load further down.
        texture_pool = new TexturePool();
        texture_pool.create("ui/ui3");
        texture_pool.create("ui/ui4");
        texture_pool.create("ui/ui6");
        texture_pool.create("ui/ui11");
        texture_pool.create("ui/aircrafts");

        splash_context = new SplashContext(texture_pool);
        splash_context.loadFont("ui/font1.font", "ui/font1");
        // Fills palette slots 0 to 8 with RGBA values. The layout files can then refer to colours
        // by slot index.
        splash_context.setColor(0, new Vector(0.0f, 0.0f, 0.0f, 1.0f));
        splash_context.setColor(1, new Vector(0.9490196f, 0.9764706f, 0.8745098f, 1.0f));
        splash_context.setColor(2, new Vector(0.84705883f, 0.94509804f, 0.3882353f, 1.0f));
        splash_context.setColor(3, new Vector(0.84705883f, 0.0f, 0.0f, 1.0f));
        splash_context.setColor(4, new Vector(0.0f, 0.84705883f, 0.0f, 1.0f));
        splash_context.setColor(5, new Vector(1.0f, 1.0f, 1.0f, 1.0f));
        splash_context.setColor(6, new Vector(1.0f, 0.627451f, 0.1882353f, 1.0f));
        splash_context.setColor(7, new Vector(0.13725491f, 1.0f, 0.2784314f, 1.0f));
        splash_context.setColor(8, new Vector(0.2f, 0.25882354f, 0.3647059f, 1.0f));

        // The image definitions are loaded after the texture sheets are created, and each .im file
        // matches a sheet of the same name.
        image_pool = new ImagePool(splash_context);
        image_pool.load("ui/ui3.im");
        image_pool.load("ui/ui4.im");
        image_pool.load("ui/ui6.im");
        image_pool.load("ui/ui11.im");
        image_pool.load("ui/aircrafts.im");

        splash_main = new SplashFactory(splash_context, image_pool, language).load("ui/menumain.sp");
        splash_maps = new SplashFactory(splash_context, image_pool, language).load("ui/menumaps.sp");
        splash_instants = new SplashFactory(splash_context, image_pool, language).load("ui/menumaps.sp");
        splash_aircrafts = new SplashFactory(splash_context, image_pool, language).load("ui/menumaps.sp");
        splash_premium = new SplashFactory(splash_context, image_pool, language).load("ui/premium.sp");
        splash_score = new SplashFactory(splash_context, image_pool, language).load("ui/score.sp");
        missionscoreres = (Label)splash_score.get("missionscoreres");
        diffmodifierres = (Label)splash_score.get("diffmodifierres");
        previousscoreres = (Label)splash_score.get("previousscoreres");
        bestscore = splash_score.get("bestscore");

        // Each of the three list screens has its own slider, even though they come from the same
        // layout file.
        maps_slider = (Slider)splash_maps.get("slider");
        instants_slider = (Slider)splash_instants.get("slider");
        aircrafts_slider = (Slider)splash_aircrafts.get("slider");

        button_purchase = (Button)splash_premium.get("purchase");

        // rebuild needs the sliders and the image pool, both created above, and it fills
        // missions_buttons and the other lists before any start* method walks them.
        rebuild();

        button_play = (Button)splash_main.get("play");
        button_play_instants = (Button)splash_main.get("instants");
        button_maps_exit = (Button)splash_maps.get("exit");
        button_instants_exit = (Button)splash_instants.get("exit");
        button_aircrafts_exit = (Button)splash_aircrafts.get("exit");
        button_premium_exit = (Button)splash_premium.get("exit");
        button_score_exit = (Button)splash_score.get("exit");
        sound = (Button)splash_main.get("sound");
        imgsound = splash_main.get("imgsound");
        imgnosound = splash_main.get("imgnosound");
        button_privacy = (Button)splash_main.get("privacy");

        // The final score counter is built in code and added to the "counter" placeholder of the
        // score layout; startScore sets its value.
        finalscoreres = new WidgetCounter(splash_context, image_pool, false);

        splash_score.get("counter").addChild(finalscoreres);

        texture_pool.load();

        // The constructor flags are checked in this order, so a pending score is shown first. Its
        // exit then returns to maps or instants according to the remaining flags.
        if(show_score)
            startScore();
        else if(show_maps)
            startMaps();
        else if(show_instants)
            startInstants();
        else
            startMain();

        // The intro sound starts after the screen is set up and is stopped in unload.
        app.getSoundServer().playIntro();
    }



    /**
     * The null checks allow unload to run even if load never created the pools.
     */
    public void unload()
    {
        app.getSoundServer().stopIntro();

        if(texture_pool != null)
            texture_pool.unload();
        if(splash_context != null)
            splash_context.unload();
    }

    /**
     * Does nothing. Buttons and sliders respond through the listeners registered by the start*
     * methods and updated in compute.
     */
    public void touch(int action, float x, float y)
    {

    }

    /**
     * Always returns false.
     */
    public boolean pause()
    {
        return false;
    }

    public void playButton()
    {
        app.getSoundServer().playButton();
    }

    public void playButton2()
    {
        app.getSoundServer().playButton2();
    }

    /**
     * Runs once per frame from draw. It updates the dispatcher, then checks every button,
     * including those of hidden screens, so the order of the checks below decides which action
     * wins when several report a click.
     */
    public void compute(float elapsed)
    {
        // A finished purchase changes the premium state. The cards are rebuilt and the player is
        // sent back to main, and the method returns so the old card buttons are not polled this
        // frame.
        if(is_premium != app.isPremium())
        {
            rebuild();
            startMain();
            return;
        }

        // The dispatcher is updated before any validateClicked call, so clicks from this frame are
        // visible to the checks below.
        dispatch.compute(elapsed);

        // level is only set once a list screen has been opened; before that the main screen has no
        // level button.
        if(level != null)
        {
            if(level.validateClicked())
            {
                app.switchLevel();
                setLevel();
                playButton();
            }
        }

        // After toggling, the icons follow the new state. When sound has just been enabled, the
        // button click and the intro are played again.
        if(sound.validateClicked())
        {
            app.getSoundServer().toggleSound();

            if(app.getSoundServer().hasSound())
            {
                imgsound.show();
                imgnosound.hide();
                playButton();
                app.getSoundServer().playIntro();
            }
            else
            {
                imgsound.hide();
                imgnosound.show();
            }
        }

        if(button_play.validateClicked())
        {
            playButton();
            startMaps();
        }

        if(button_privacy.validateClicked())
        {
            playButton();
            startPrivacy();
        }

        if(button_play_instants.validateClicked())
        {
            playButton();
            startInstants();
        }



        if(button_maps_exit.validateClicked())
        {
            playButton2();
            startMain();
        }

        if(button_instants_exit.validateClicked())
        {
            playButton2();
            startMain();
        }

        if(button_aircrafts_exit.validateClicked())
        {
            playButton2();
            startMain();
        }

        // Leaving premium restores the underlying screen. Maps is checked first, then aircrafts,
        // then instants, then main.
        if(button_premium_exit.validateClicked())
        {
            playButton2();
            show_premium = false;
            if(show_maps)
                startMaps();
            else if(show_aircrafts)
                startAircrafts();
            else if(show_instants)
                startInstants();
            else
                startMain();
        }

        // Leaving the score screen uses the same fallback order as leaving premium.
        if(button_score_exit.validateClicked())
        {
            playButton2();
            show_score = false;
            if(show_maps)
                startMaps();
            else if(show_aircrafts)
                startAircrafts();
            else if(show_instants)
                startInstants();
            else
                startMain();
        }

        // After a purchase request, the cards are rebuilt and the main screen is shown. A premium
        // change detected later in compute rebuilds them again.
        if(button_purchase.validateClicked())
        {
            show_premium = false;
            app.getPurchaseManager().requestPurchaseItem();
            rebuild();
            startMain();
        }

        // Both lists are walked together, one launcher per button; this relies on rebuild having
        // added them in the same order. id counts from 0, so the first card loads mission 0.
        missions.restart();
        missions_buttons.restart();
        int id = 0;
        while(missions_buttons.hasNext())
        {
            Launcher launcher = (Launcher)missions.next();
            Button btn = (Button)missions_buttons.next();

            if(btn.validateClicked())
            {
                playButton();
                if(launcher.isLocked())
                    startPremium();
                else
                    app.loadMission(id);
            }

            id++;
        }

        // Choosing an unlocked instant mode does not start play. It stores the mode index and
        // moves on to the aircraft list.
        instants.restart();
        instants_buttons.restart();
        id = 0;
        while(instants_buttons.hasNext())
        {
            Launcher launcher = (Launcher)instants.next();
            Button btn = (Button)instants_buttons.next();

            if(btn.validateClicked())
            {
                playButton();
                if(launcher.isLocked())
                    startPremium();
                else
                {
                    // Example: clicking the third instant card stores 2 here. That value is later
                    // paired with the aircraft id in loadInstants.
                    instants_id = id;
                    startAircrafts();
                }
            }

            id++;
        }

        // Aircraft cards are paired with launchers by position, just like missions.
        aircrafts.restart();
        aircrafts_buttons.restart();
        id = 0;
        while(aircrafts_buttons.hasNext())
        {
            Launcher launcher = (Launcher)aircrafts.next();
            Button btn = (Button)aircrafts_buttons.next();

            if(btn.validateClicked())
            {
                playButton();
                if(launcher.isLocked())
                    startPremium();
                else
                {
                    // Starts the instant mode chosen earlier, flying the aircraft at position id.
                    app.loadInstants(id, instants_id);
                }
            }

            id++;
        }
    }

    /**
     * compute runs before rendering, so screen changes made by a click appear in the same frame.
     * Exactly one screen is then laid out to the full viewport and drawn.
     */
    public void draw(float elapsed, double t)
    {
        compute(elapsed);

        RenderUtils.initRendering();
        RenderUtils.initViewport(0.0f, 0.0f, width, height);
        RenderUtils.clearColorDepth();

        // The context gets the full viewport first; each screen is then laid out to the same size.
        splash_context.layout(0.0f, 0.0f, width, height);

        // The order of this chain sets screen priority: premium hides score, and score hides the
        // list screens. Opening a screen without clearing a higher flag leaves it hidden.
        if(show_premium)
        {
            splash_premium.layout(splash_context, 0.0f, 0.0f, width, height);
            splash_context.bind();
            splash_premium.draw(splash_context, elapsed);
        }
        else if(show_score)
        {
            splash_score.layout(splash_context, 0.0f, 0.0f, width, height);
            splash_context.bind();
            splash_score.draw(splash_context, elapsed);
        }
        else if(show_maps)
        {
            splash_maps.layout(splash_context, 0.0f, 0.0f, width, height);
            splash_context.bind();
            splash_maps.draw(splash_context, elapsed);
        }
        else if(show_instants)
        {
            splash_instants.layout(splash_context, 0.0f, 0.0f, width, height);
            splash_context.bind();
            splash_instants.draw(splash_context, elapsed);
        }
        else if(show_aircrafts)
        {
            splash_aircrafts.layout(splash_context, 0.0f, 0.0f, width, height);
            splash_context.bind();
            splash_aircrafts.draw(splash_context, elapsed);
        }
        else
        {
            splash_main.layout(splash_context, 0.0f, 0.0f, width, height);
            splash_context.bind();
            splash_main.draw(splash_context, elapsed);
        }




        splash_context.unbind();
    }

}
