package net.melvetor.cherryslot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.input.lgGestureDetector;
import anywheresoftware.b4a.libgdx.input.lgInputProcessor;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class main extends Activity implements B4AActivity {
    public static Timer _tempotimer;
    public static SQL _sql;
    public static String _dbdir = "";
    public static String _dbname = "";
    public static RuntimePermissions _permissions;
    public static adshelper _ads;
    public static boolean _blinkenabled;
    public static boolean _blinkon;
    public static int _waitticks;
    public static float _scalex;
    public static float _scaley;
    public static int _posx;
    public static float _ratio;
    public static int _screenwidth;
    public static int _screenheight;
    public static int _reelx;
    public static int _reely;
    public static float[][] _reelgrid;
    public static int _posy;
    public static float _spinspeed;
    public static float _rotation;
    public static int _bonusrounds;
    public static int _freespins;
    public static float _savedy;
    public static float _scalefactor;
    public static boolean _animating;
    public static double _lastclick;
    public static int _activelines;
    public static boolean _autostop;
    public static int _cherrycount;
    public static int _bellcount;
    public static boolean _spin;
    public static boolean _hold;
    public static boolean _gameover;
    public static boolean _jackpothit;
    public static boolean _bonusactive;
    public static boolean _autoplay;
    public static int _linecount;
    public static int _barcount;
    public static int _fadeframes;
    public static int _delayframes;
    public static int _bonuslevel;
    public static int _activeslot;
    public static boolean _audioenabled;
    public static String _message = "";
    public static int _levelindex;
    public static int _betamount;
    public static float _fadealpha;
    public static int _adcounter;
    public static main mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public lgBitmapFont font = null;
    public Phone.PhoneWakeState wakeState = null;
    public AdViewWrapper adView = null;
    public ConcreteViewWrapper gdxView = null;
    public LibGDX lgdx = null;
    public lgGL gl = null;
    public lgOrthographicCamera camera = null;
    public lgInputProcessor inputProcessor = null;
    public lgGestureDetector gestureDetector = null;
    public lgTexture backgroundTexture = null;
    public lgSpriteBatch spriteBatch = null;
    public lgTexture reelTexture = null;
    public lgTexture reelTextureB = null;
    public lgTexture buttonTexture = null;
    public lgTexture buttonPressedTexture = null;
    public lgTexture chestTexture = null;
    public lgTexture frameTexture = null;
    public lgTexture buttonTexture2 = null;
    public lgSound _snd_start = null;
    public database db = null;

    /**
     * IsInitialized stays false until Initialize is called.
     */
    public static class _typrullo {
        public boolean IsInitialized;
        public int modalita;
        public int tipo;
        public float x;
        public float y;
        public int zoom;

        public void Initialize() {
            IsInitialized = true;
            tipo = 0;
            modalita = 0;
            x = 0f;
            y = 0f;
            zoom = 0;
        }

        @Override
        public String toString() {
            // Builds the text form from the fields via BA.TypeToString.
            return BA.TypeToString(this, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA gets the result first, then the "onactivityresult" hook runs. The hook
        // receives only the request and result codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the "globals" event by name, which resets the per-activity objects and the game
        // state to their starting values.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Android reports a granted permission as 0, so each entry goes out as a permission
            // name plus a granted flag. One event is raised per permission. grantResults is read
            // with the same index, so both arrays must have the same length.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static boolean isAnyActivityVisible() {
        // The OR with false adds nothing, so the result depends only on whether mostCurrent is
        // set.
        return mostCurrent != null | false;
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        mostCurrent.gdxView = mostCurrent.lgdx.InitializeView2(mostCurrent.activityBA, configuration, "LG");
        // The view is placed at 0,0 and spans 100% of the activity's width and height.
        mostCurrent._activity.AddView(mostCurrent.gdxView.getObject(), 0, 0,
                Common.PerXToCurrent(100f, mostCurrent.activityBA),
                Common.PerYToCurrent(100f, mostCurrent.activityBA));
        // Fires every 500 ms and drives _generatempot_tick. The blink and wait counters are
        // measured in these ticks.
        _tempotimer.Initialize(processBA, "generaTempoT", 500L);
        _tempotimer.setEnabled(true);
        // Held while the activity runs and released in _activity_pause.
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        _dbdir = _permissions.GetSafeDirDefaultExternal("");
        // Create the database on first run, otherwise open the existing file
        if (!File.Exists(_dbdir, _dbname)) {
            database._createdb(mostCurrent.activityBA, 0);
        } else {
            _sql.Initialize(_dbdir, _dbname, false);
        }
        // The ads helper is initialized before the consent routine starts.
        _ads._initialize(processBA);
        _checkconsentandaddads();
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // 4 is the back key
        if (keyCode == 4) {
            // The game is paused before the modal dialog, and this method does not resume it when
            // the answer is no.
            _lg_pause();
            int answer = Common.Msgbox2(BA.ObjectToCharSequence("Exit Cherry SLOT?"), BA.ObjectToCharSequence(""), "yes",
                    "", "no", (Bitmap) Common.Null, mostCurrent.activityBA);
            // -1 is the positive answer: let the key through so the activity closes
            return answer != -1;
        }
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Pause and Resume are forwarded to LibGDX only once it reports being initialized.
        if (mostCurrent.lgdx.IsInitialized()) {
            mostCurrent.lgdx.Pause();
        }
        // Lets the screen turn off again while the activity is not in front.
        Phone.PhoneWakeState.ReleaseKeepAlive();
        return "";
    }

    public static String _activity_resume() throws Exception {
        if (mostCurrent.lgdx.IsInitialized()) {
            mostCurrent.lgdx.Resume();
        }
        return "";
    }

    public static void _checkconsentandaddads() throws Exception {
        // Starts the resumable routine, which returns as soon as it first waits. _activity_create
        // can therefore finish before consent handling is done.
        new ResumableSub_CheckConsentAndAddAds(null).resume(processBA, null);
    }

    public static double _symbolvalue(int symbol) throws Exception {
        // Symbols 7 to 10 keep this starting value of 500. Only values outside 1 to 10 fall to the
        // default and score 0.
        double value = 500.0;
        switch (symbol) {
            case 1:
                value = 10.0;
                break;
            case 2:
                value = 20.0;
                break;
            case 3:
                value = 30.0;
                break;
            case 4:
                value = 50.0;
                break;
            case 5:
                value = 100.0;
                break;
            case 6:
                value = 200.0;
                break;
            case 7:
                {
                    // Symbol 7 plays a coin sound every time it is valued, then still returns 500.
                    _playsound(mostCurrent._snd_coin1);
                    break;
                }
            case 8:
            case 9:
            case 10:
                break;
            default:
                value = 0.0;
                break;
        }
        return value;
    }

    public static _typrullo _newrullo(int tipo) throws Exception {
        // Initialize sets IsInitialized and zeroes every other field, so only tipo comes from the
        // argument.
        _typrullo rullo = new _typrullo();
        rullo.Initialize();
        rullo.tipo = tipo;
        rullo.modalita = 0;
        return rullo;
    }

    public static String _generatempot_tick() throws Exception {
        // Runs on each 500 ms tick, so _blinkon flips twice a second while blinking is enabled.
        // Disabling blinking forces it off rather than leaving it in whichever state it was in.
        if (_blinkenabled) {
            _blinkon = Common.Not(_blinkon);
        } else {
            _blinkon = false;
        }
        // The pre-decrement takes a count of 0 to -1 for a moment before it is clamped back, so
        // _waitticks never stays negative. With the 500 ms timer, a count of 6 runs out after
        // about 3 seconds.
        if (--_waitticks < 0) {
            _waitticks = 0;
        }
        return "";
    }

    public static String _globals() throws Exception {
        main.mostCurrent.font = new lgBitmapFont();
        main.mostCurrent.wakeState = new Phone.PhoneWakeState();
        main.mostCurrent.adView = new AdViewWrapper();
        _scaley = 0f;
        main.mostCurrent.gdxView = new ConcreteViewWrapper();
        main.mostCurrent.lgdx = new LibGDX();
        main.mostCurrent.gl = new lgGL();
        main.mostCurrent.camera = new lgOrthographicCamera();
        main.mostCurrent.inputProcessor = new lgInputProcessor();
        main.mostCurrent.gestureDetector = new lgGestureDetector();
        main.mostCurrent.backgroundTexture = new lgTexture();
        main.mostCurrent.camera = new lgOrthographicCamera();
        main.mostCurrent.spriteBatch = new lgSpriteBatch();
        _scalex = 0f;
        _ratio = 0f;
        _screenwidth = 1080;
        _screenheight = 1980;
        main.mostCurrent.reelTexture = new lgTexture();
        main.mostCurrent.reelTextureB = new lgTexture();
        _reelx = 0;
        _reely = 0;
        _posx = 0;
        _posy = 0;
        main.mostCurrent.buttonTexture = new lgTexture();
        main.mostCurrent.buttonPressedTexture = new lgTexture();
        main.mostCurrent.chestTexture = new lgTexture();
        main.mostCurrent.frameTexture = new lgTexture();
        _spinspeed = 0f;
        _rotation = 0f;
        // 30 rows of 2 floats each. Every row is allocated, so no row is null.
        int gridLength = (_reelgrid = new float[30][]).length;
        for (int i = 0; i < gridLength; i++) {
            _reelgrid[i] = new float[2];
        }
        _bonusrounds = 0;
        _freespins = 0;
        main.mostCurrent.buttonTexture2 = new lgTexture();
        main.mostCurrent.jackpotTexture = new lgTexture();
        main.mostCurrent.bonusTexture = new lgTexture();
        main.mostCurrent.stage = new lgStage();
        main.mostCurrent.actions = new Actions();
        main.mostCurrent.interpolation = new Interpolation();
        // Every slot is filled, so none of the 16 actors is null.
        int actorsLength = (main.mostCurrent.reelActors = new Actor[16]).length;
        for (int i = 0; i < actorsLength; i++) {
            main.mostCurrent.reelActors[i] = new Actor();
        }
        main.mostCurrent.lampTexture = new lgTexture();
        main.mostCurrent.cherryTexture = new lgTexture();
        main.mostCurrent.lemonTexture = new lgTexture();
        main.mostCurrent.orangeTexture = new lgTexture();
        main.mostCurrent.plumTexture = new lgTexture();
        main.mostCurrent.barTexture = new lgTexture();
        main.mostCurrent.digitTextureA = new lgTexture();
        main.mostCurrent.bellTexture = new lgTexture();
        main.mostCurrent.digitTextureC = new lgTexture();
        main.mostCurrent.menuList = new List();
        main.mostCurrent.column1Symbols = new List();
        main.mostCurrent.column2Symbols = new List();
        main.mostCurrent.bottomList = new List();
        main.mostCurrent.historyList = new List();
        main.mostCurrent.betList = new List();
        _savedy = 0f;
        _scalefactor = 0f;
        main.mostCurrent.optionsTexture = new lgTexture();
        _animating = false;
        _lastclick = 0.0;
        _activelines = 0;
        main.mostCurrent.helpTexture = new lgTexture();
        main.mostCurrent.forwardTexture = new lgTexture();
        main.mostCurrent.exitTexture = new lgTexture();
        main.mostCurrent.cherryTexture2 = new lgTexture();
        main.mostCurrent.bellTexture2 = new lgTexture();
        main.mostCurrent.barTexture2 = new lgTexture();
        main.mostCurrent.flashTexture = new lgTexture();
        _cherrycount = 0;
        _bellcount = 0;
        _autostop = false;
        _spin = false;
        _hold = false;
        _gameover = false;
        _jackpothit = false;
        _blinkenabled = false;
        _blinkon = false;
        main.mostCurrent.dimTexture = new lgTexture();
        main.mostCurrent.levelTwoTexture = new lgTexture();
        main.mostCurrent.levelThreeTexture = new lgTexture();
        main.mostCurrent.cloudTexture = new lgTexture();
        main.mostCurrent.levelFiveTexture = new lgTexture();
        main.mostCurrent.cabinetTexture = new lgTexture();
        main.mostCurrent.loseTexture = new lgTexture();
        main.mostCurrent.frameTexture2 = new lgTexture();
        main.mostCurrent.stopTexture = new lgTexture();
        main.mostCurrent.autoTexture = new lgTexture();
        _waitticks = 0;
        _autoplay = false;
        _bonusactive = false;
        _linecount = 0;
        _barcount = 0;
        _fadeframes = 0;
        _delayframes = 0;
        _bonuslevel = 0;
        _activeslot = 0;
        main.mostCurrent.labelFont = new lgBitmapFont();
        main.mostCurrent.bigFont = new lgBitmapFont();
        main.mostCurrent.numberFont = new lgBitmapFont();
        main.mostCurrent.amountLabel = new lgLabel();
        main.mostCurrent.betLabel = new lgLabel();
        _audioenabled = false;
        main.mostCurrent._snd_start = new lgSound();
        main.mostCurrent._snd_stop = new lgSound();
        main.mostCurrent._snd_hold = new lgSound();
        main.mostCurrent._snd_win = new lgSound();
        main.mostCurrent._snd_coin1 = new lgSound();
        main.mostCurrent._snd_coin2 = new lgSound();
        main.mostCurrent._snd_coin3 = new lgSound();
        main.mostCurrent._snd_reel = new lgSound();
        main.mostCurrent._snd_perso = new lgSound();
        main.mostCurrent._snd_elefante = new lgSound();
        main.mostCurrent._snd_rana = new lgSound();
        main.mostCurrent.bellWinTexture = new lgTexture();
        _message = "";
        _levelindex = 0;
        main.mostCurrent.betPlusTexture = new lgTexture();
        main.mostCurrent.betMinusTexture = new lgTexture();
        _betamount = 0;
        main.mostCurrent.backArrowTexture = new lgTexture();
        main.mostCurrent.backgroundTexture2 = new lgTexture();
        main.mostCurrent.circleTexture = new lgTexture();
        main.mostCurrent.squareTexture = new lgTexture();
        main.mostCurrent.animTexture = new lgTexture();
        main.mostCurrent.frameTextureB = new lgTexture();
        main.mostCurrent.frameTextureD = new lgTexture();
        _fadealpha = 0f;
        main.mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
        _adcounter = 0;
        return "";
    }
}
