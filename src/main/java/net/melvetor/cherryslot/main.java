/*
 * Runs a touch-driven slot machine game inside one Android activity, drawn through a libGDX view,
 * with three scoring reels, a chest-pick bonus and a prize wheel screen. Start-up runs onCreate,
 * then WaitForLayout, then afterFirstLayout, which runs the process globals, then _globals, then
 * _activity_create; that creates the GL view under the event prefix LG, so the _lg_ handlers
 * receive the create, resize, render, pause and dispose calls. Nearly all game state lives in
 * statics and in fields reached through mostCurrent, and gameState chooses the screen: 1 for the
 * reels, 7 for the wheel and 8 for the chests. Each frame, _lg_render steps every reel whose slide
 * has ended. Once all three reels stop after _startspin, _checkwin scores the lines, pays out and
 * writes the score row through _sqldb.
 */
package net.melvetor.cherryslot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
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
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import java.lang.ref.WeakReference;

/**
 * Holds per-process statics and per-activity instance fields together; the static game code
 * reaches instance fields through mostCurrent, so it may run only after onCreate has assigned it.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Ticks every 500 ms once _activity_create enables it, and each tick runs _generatempot_tick
     * under the event name given there.
     */
    public static Timer _tempotimer;
    public static SQL _sql;
    public static String _dbdir = "";
    public static RuntimePermissions _permissions;
    /**
     * Chooses between the spin1 and spin2 textures in _lg_render; the timer flips it only while
     * blinkEnabled is true and otherwise holds it false.
     */
    public static boolean _blinkon;
    /**
     * Counts down by one per timer tick and is clamped so it never goes below 0.
     */
    public static int _waitticks;
    public static float _scalex;
    public static float _scaley;
    public static float _ratio;
    public static int _reelx;
    public static int _reely;
    /**
     * Thirty rows of two floats. _spinwheel writes column 1 of rows 1 to 24, and _lg_render reads
     * row activeSlot+1 with activeSlot kept between 0 and 23, so only those rows are read.
     */
    public static float[][] _wheelprizes;
    public static double _lastclick;
    public static boolean _spin;
    public static boolean _hold;
    public static int _delayframes;
    public static float _fadealpha;
    /**
     * Grows by one on every settled spin in _checkwin. _iad_receivead shows an interstitial once
     * it is above 3 and then resets it to 0, so the fourth spin after a reset is the first that
     * can show an ad.
     */
    public static int _adcounter;
    /**
     * The activity instance currently in front, set in onCreate and onResume; every static handler
     * reads instance fields through it.
     */
    public static main mostCurrent;
    /**
     * Created by the first activity instance of the process and reused by every later instance, so
     * timers and events outlive a single activity.
     */
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public lgBitmapFont font = null;
    public Phone.PhoneWakeState wakeState = null;
    public AdViewWrapper adView = null;
    public ConcreteViewWrapper gdxView = null;
    /**
     * Created in _globals; its IsInitialized result tells the pause and resume handlers whether
     * the GL view exists yet.
     */
    public LibGDX lgdx = null;
    public lgGL gl = null;
    public lgOrthographicCamera camera = null;
    public lgInputProcessor inputProcessor = null;
    public lgGestureDetector gestureDetector = null;
    public lgTexture backgroundTexture = null;
    public lgSpriteBatch spriteBatch = null;
    public lgTexture reelTexture = null;
    public lgTexture reelTextureB = null;
    public lgTexture chestClosedTexture = null;
    public lgTexture chestOpenTexture = null;
    public lgTexture wheelTexture = null;
    public lgTexture wheelFrameTexture = null;
    public lgSound _snd_start = null;
    public database db = null;
    public List _reel4symbols = null;
    public List _reel5symbols = null;
    public lgSound _snd_hold = null;
    public lgSound _snd_coin1 = null;
    public lgSound _snd_coin2 = null;
    public lgSound _snd_coin3 = null;
    public lgSound _snd_reel = null;
    public lgSound _snd_perso = null;
    public lgSound _snd_elefante = null;
    public lgSound _snd_rana = null;
    public lgBitmapFont labelFont = null;
    public lgLabel betLabel = null;
    /**
     * True only for the first activity_create of the process; afterFirstLayout clears it right
     * after raising that event.
     */
    static boolean isFirst = true;

    /**
     * One symbol slot on a reel: tipo picks the texture, modalita 1 means the zoom animation is
     * running, and zoom is the number of pixels added to the base size of 180.
     * IsInitialized stays false until Initialize is called.
     */
    public static class _typrullo {
        public boolean IsInitialized;
        public int modalita;
        public int tipo;
        public float x;
        public float y;
        public int zoom;

        /**
         * _createreel calls this before setting tipo, because it resets every field to zero,
         * including the type.
         */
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
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Passes the result to processBA first, then runs the onactivityresult hook with only the
     * request and result codes; the Intent is not handed to the hook.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which allocates fresh per-activity objects; afterFirstLayout
        // calls this after initializeProcessGlobals and before activity_create, and the create
        // handler depends on that order.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, passing true when its grant
        // result is 0, the value Android uses for a granted permission.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | false;
    }

    /**
     * Builds the libGDX view with accelerometer and compass off and makes it fill the activity,
     * then starts the 500 ms timer, opens or creates the database and starts the ad consent flow;
     * lgdx must already exist from _globals.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        // The LG prefix passed here is what ties the libGDX life cycle to the _lg_ handlers in
        // this class.
        mostCurrent.gdxView = mostCurrent.lgdx.InitializeView2(mostCurrent.activityBA, configuration, "LG");
        mostCurrent._activity.AddView(mostCurrent.gdxView.getObject(), 0, 0,
                Common.PerXToCurrent(100f, mostCurrent.activityBA),
                Common.PerYToCurrent(100f, mostCurrent.activityBA));
        _tempotimer.Initialize(processBA, "generaTempoT", 500L);
        _tempotimer.setEnabled(true);
        // GetSafeDirDefaultExternal returns a directory the app may write without asking for a
        // storage permission, and appKey is the file name inside it.
        _dbdir = _permissions.GetSafeDirDefaultExternal("");
        // Create the database on first run, otherwise open the existing file
        if (!File.Exists(_dbdir, appKey)) {
            database._createdatabase(mostCurrent.activityBA, 0);
        } else {
            // The third argument false opens the file without creating it, which is why the
            // existence test comes first.
            _sqldb.Initialize(_dbdir, appKey, false);
        }
        // adsHelper must be initialized before the consent flow starts, because
        // ResumableSub_CheckConsentAndAddAds queries its consent state.
        adsHelper._initialize(processBA);
        _checkconsentandaddads();
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // _lg_pause clears every reel actor's actions before the dialog appears, so no slide
            // is left half-finished while the question is open.
            _lg_pause();
            int answer = Common.Msgbox2(BA.ObjectToCharSequence("Exit Cherry SLOT?"), BA.ObjectToCharSequence(""), "yes",
                    "", "no", (Bitmap) Common.Null, mostCurrent.activityBA);
            // -1 is the positive answer: let the key through so the activity closes
            return answer != -1;
        }
        // Other keys are returned unconsumed, so HandleKeyDelayed.runDirectly returns false and
        // onKeyDown falls back to the default key handling.
        return false;
    }

    /**
     * Pauses libGDX only once its view exists, then drops the screen wake lock taken in
     * _activity_resume; userClosed is not consulted.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        if (mostCurrent.lgdx.IsInitialized()) {
            mostCurrent.lgdx.Pause();
        }
        Phone.PhoneWakeState.ReleaseKeepAlive();
        return "";
    }

    public static String _activity_resume() throws Exception {
        // KeepAlive with true keeps the screen on and bright while the activity is in front;
        // _activity_pause releases it.
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        if (mostCurrent.lgdx.IsInitialized()) {
            mostCurrent.lgdx.Resume();
        }
        return "";
    }

    public static void _checkconsentandaddads() throws Exception {
        // The resumable returns at its first wait, and event callbacks carry it on later, so this
        // call comes back before consent or ads are ready.
        new ResumableSub_CheckConsentAndAddAds(null).resume(processBA, null);
    }

    /**
     * Maps a symbol type to its line prize. Types 1 to 6 pay 10, 20, 30, 50, 100 and 200; types 7
     * to 10 keep the starting 500, and 7 also plays coin1 from here; any other type pays 0.
     * Example: three type 4 symbols on a scored line add 50.
     */
    public static double _getpayout(int symbol) throws Exception {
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

    /**
     * Returns a new symbol object on every call, with the given type, zoom 0 and modalita 0, so no
     * two strip entries share state.
     */
    public static _typrullo _createreel(int tipo) throws Exception {
        _typrullo rullo = new _typrullo();
        rullo.Initialize();
        rullo.tipo = tipo;
        rullo.modalita = 0;
        return rullo;
    }

    /**
     * While blinking is off, _blinkon is forced false, so the spin button shows spin2 until the
     * reels stop and blinkEnabled turns on again.
     */
    public static String _generatempot_tick() throws Exception {
        if (blinkEnabled) {
            _blinkon = Common.Not(_blinkon);
        } else {
            _blinkon = false;
        }
        // The decrement comes before the test and the clamp follows it, so a value of 3 reaches 0
        // after three ticks and then stays at 0.
        if (--_waitticks < 0) {
            _waitticks = 0;
        }
        return "";
    }

    /**
     * Allocates a fresh wrapper object for every per-activity field and resets the game statics to
     * zero or false. Nothing is loaded here: _lg_create initializes these objects later, and
     * _lg_create and _loadsettings overwrite balance, bet and the flags.
     */
    public static String _globals() throws Exception {
        main.mostCurrent.bitmapFont = new lgBitmapFont();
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
        // The game uses a fixed virtual screen of 1080 by 1980 units; the camera, the stage, every
        // draw call and the touch mapping all work in these units, whatever the device resolution.
        screenWidth = 1080;
        screenHeight = 1980;
        main.mostCurrent.reelTexture = new lgTexture();
        main.mostCurrent.reelTextureB = new lgTexture();
        _reelx = 0;
        _reely = 0;
        posX = 0;
        posY = 0;
        main.mostCurrent.chestClosedTexture = new lgTexture();
        main.mostCurrent.chestOpenTexture = new lgTexture();
        main.mostCurrent.chestFull = new lgTexture();
        main.mostCurrent.wheelTexture = new lgTexture();
        spinSpeed = 0f;
        rotation = 0f;
        // Each of the 30 rows gets its own two-element array, so _spinwheel can write column 1 of
        // any row without a null check.
        int gridLength = (_wheelprizes = new float[30][]).length;
        for (int i = 0; i < gridLength; i++) {
            _wheelprizes[i] = new float[2];
        }
        _showbetlines = 0;
        wheelPrize = 0;
        main.mostCurrent.wheelFrameTexture = new lgTexture();
        main.mostCurrent.reelOverlayTexture = new lgTexture();
        main.mostCurrent.reelFrameTexture = new lgTexture();
        main.mostCurrent.stage = new lgStage();
        main.mostCurrent._actions = new Actions();
        main.mostCurrent._interpolation = new Interpolation();
        // Sixteen actors are created here; _lg_create initializes and adds only indices 0 to 2 to
        // the stage, while _resetreels loops over all 16.
        int actorsLength = (main.mostCurrent.reelActors = new Actor[16]).length;
        for (int i = 0; i < actorsLength; i++) {
            main.mostCurrent.reelActors[i] = new Actor();
        }
        main.mostCurrent.symbol1Texture = new lgTexture();
        main.mostCurrent.symbol2Texture = new lgTexture();
        main.mostCurrent.symbol3Texture = new lgTexture();
        main.mostCurrent.symbol4Texture = new lgTexture();
        main.mostCurrent.symbol5Texture = new lgTexture();
        main.mostCurrent.symbol6Texture = new lgTexture();
        main.mostCurrent.symbol7Texture = new lgTexture();
        main.mostCurrent.symbol8Texture = new lgTexture();
        main.mostCurrent.starTexture = new lgTexture();
        // These List wrappers are only created here; _lg_create must call Initialize on each
        // before _filllists and setupRollers add to them.
        main.mostCurrent._reelstates = new List();
        main.mostCurrent._reel1symbols = new List();
        main.mostCurrent._reel2symbols = new List();
        main.mostCurrent._reel3symbols = new List();
        main.mostCurrent._reel4symbols = new List();
        main.mostCurrent._reel5symbols = new List();
        savedY = 0f;
        scaleFactor = 0f;
        main.mostCurrent.playvButtonTexture = new lgTexture();
        animating = false;
        _lastclick = 0.0;
        _showbetlines = 0;
        main.mostCurrent.playButtonTexture = new lgTexture();
        main.mostCurrent.forward = new lgTexture();
        main.mostCurrent.pointerTexture = new lgTexture();
        main.mostCurrent.betIcon1Texture = new lgTexture();
        main.mostCurrent.betIcon2Texture = new lgTexture();
        main.mostCurrent.betIcon4Texture = new lgTexture();
        main.mostCurrent.betIcon5Texture = new lgTexture();
        _winline1 = 0;
        _winline2 = 0;
        autoStop = false;
        _spin = false;
        _hold = false;
        _holdreel2 = false;
        _holdreel3 = false;
        blinkEnabled = false;
        _blinkon = false;
        main.mostCurrent.line1Texture = new lgTexture();
        main.mostCurrent.line2Texture = new lgTexture();
        main.mostCurrent.line3Texture = new lgTexture();
        main.mostCurrent.line4Texture = new lgTexture();
        main.mostCurrent.line5Texture = new lgTexture();
        main.mostCurrent.chestsBackgroundTexture = new lgTexture();
        main.mostCurrent.machineTexture = new lgTexture();
        main.mostCurrent.scoreTexture = new lgTexture();
        main.mostCurrent.stopTexture = new lgTexture();
        main.mostCurrent.hold1Texture = new lgTexture();
        _waitticks = 0;
        _holdreel1 = false;
        animating = false;
        activeSlot = 0;
        _winline3 = 0;
        _winline5 = 0;
        _delayframes = 0;
        reelSpacing = 0;
        winningChest = 0;
        main.mostCurrent.labelFont = new lgBitmapFont();
        main.mostCurrent.scoreFont = new lgBitmapFont();
        main.mostCurrent.messageFont = new lgBitmapFont();
        main.mostCurrent.measureLabel = new lgLabel();
        main.mostCurrent.betLabel = new lgLabel();
        audioEnabled = false;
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
        main.mostCurrent.hold2Texture = new lgTexture();
        message = "";
        _reelstarty = 0;
        main.mostCurrent.hold3Texture = new lgTexture();
        main.mostCurrent.spin1Texture = new lgTexture();
        chestPrize = 0;
        main.mostCurrent.spin2Texture = new lgTexture();
        main.mostCurrent.reelsBackgroundTexture = new lgTexture();
        main.mostCurrent.betIcon3Texture = new lgTexture();
        main.mostCurrent.pauseTexture = new lgTexture();
        main.mostCurrent.bannerTexture = new lgTexture();
        main.mostCurrent.stopButtonTexture = new lgTexture();
        main.mostCurrent.stopvButtonTexture = new lgTexture();
        _fadealpha = 0f;
        main.mostCurrent.interstitialAd = new AdViewWrapper.InterstitialAdWrapper();
        _adcounter = 0;
        return "";
    }

// Logs the error, waits 3 seconds, then requests a new interstitial ad.
public static class ResumableSub_iad_FailedToReceiveAd extends BA.ResumableSub {
public ResumableSub_iad_FailedToReceiveAd(net.melvetor.cherryslot.main parent,String _errorcode) {
this.parent = parent;
this._errorcode = _errorcode;
}
net.melvetor.cherryslot.main parent;
String _errorcode;

/**
 * A state machine the runtime re-enters. State 0 logs, schedules a 3000 ms Sleep and returns with
 * state 2; on re-entry state 2 reloads the ad and falls to state 1, which sets -1 so the next loop
 * pass exits.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// State 1 is stored first and then replaced by 2 after Sleep; Sleep only schedules the later
// resume, so the method has to return straight after it.
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("2393217","not Received - Error Code: "+_errorcode,anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,3000);
this.state = 2;
return;
case 2:
this.state = 1;
;
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
 // The break leaves only the switch; the while loop then dispatches the state just stored.
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;


            }
        }
    }
}
/**
 * A closed interstitial at once requests the next one, so a fresh ad starts loading before
 * _iad_receivead next checks getReady.
 */
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2196609","prepara nuovo",anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent.interstitialAd.LoadAd(mostCurrent.activityBA);
return "";
}
public static void  _iad_failedtoreceivead(String _errorcode) throws Exception{
// A new resumable is made for each failure; parent is null because the state machine uses only
// statics.
ResumableSub_iad_FailedToReceiveAd rsub = new ResumableSub_iad_FailedToReceiveAd(null,_errorcode);
rsub.resume(processBA, null);
}
/**
 * Runs as the ad loaded event and also, through CallSubDelayed in _checkwin, after every settled
 * spin. It shows an ad only when more than three spins have been counted and the ad reports ready,
 * and the counter resets to 0 even when no ad was ready.
 */
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2262145","Interest Received",0);
if (_adcounter>3) { 
if (mostCurrent.interstitialAd.getReady()) { 
mostCurrent.interstitialAd.Show(mostCurrent.activityBA);};
_adcounter = (int) (0);
 };
return "";
}
/**
 * Gives the wheel a random starting speed and writes the prize of each of its 24 slots; _lg_update
 * then turns the wheel and slows it a little every frame.
 */
public static String  _spinwheel() throws Exception{
// spin duration in seconds, between 3.8 and 7.2
spinSpeed = (float) (anywheresoftware.b4a.keywords.Common.Rnd((int) (3800),(int) (7200))/(double)1000);
// The row is the slot number plus one, because _lg_render reads _wheelprizes[activeSlot+1][1]; row
// 1 belongs to slot 0, the slot under the pointer at rotation 0.
_wheelprizes[(int) (1)][(int) (1)] = (float) (4);
_wheelprizes[(int) (2)][(int) (1)] = (float) (5);
_wheelprizes[(int) (3)][(int) (1)] = (float) (0);
_wheelprizes[(int) (4)][(int) (1)] = (float) (3);
_wheelprizes[(int) (5)][(int) (1)] = (float) (5);
_wheelprizes[(int) (6)][(int) (1)] = (float) (3);
_wheelprizes[(int) (7)][(int) (1)] = (float) (10);
_wheelprizes[(int) (8)][(int) (1)] = (float) (0);
_wheelprizes[(int) (9)][(int) (1)] = (float) (5);
_wheelprizes[(int) (10)][(int) (1)] = (float) (3);
_wheelprizes[(int) (11)][(int) (1)] = (float) (4);
_wheelprizes[(int) (12)][(int) (1)] = (float) (3);
_wheelprizes[(int) (13)][(int) (1)] = (float) (4);
_wheelprizes[(int) (14)][(int) (1)] = (float) (0);
_wheelprizes[(int) (15)][(int) (1)] = (float) (6);
_wheelprizes[(int) (16)][(int) (1)] = (float) (4);
_wheelprizes[(int) (17)][(int) (1)] = (float) (3);
_wheelprizes[(int) (18)][(int) (1)] = (float) (5);
_wheelprizes[(int) (19)][(int) (1)] = (float) (3);
_wheelprizes[(int) (20)][(int) (1)] = (float) (0);
_wheelprizes[(int) (21)][(int) (1)] = (float) (3);
_wheelprizes[(int) (22)][(int) (1)] = (float) (4);
_wheelprizes[(int) (23)][(int) (1)] = (float) (5);
_wheelprizes[(int) (24)][(int) (1)] = (float) (3);
// Restarting rotation at 0 makes every spin begin with slot 0 under the pointer, so the final slot
// depends only on the random speed.
rotation = (float) (0);
return "";
}
/**
 * Switches to the chest screen with no chest picked and a starting prize of 600; _lg_render calls
 * it when the bonus banner started by _checkwin has finished growing.
 */
public static String  _initgamestate() throws Exception{
gameState = (int) (8);
activeSlot = (int) (0);
pickedChest = (int) (0);
chestPrize = (int) (600);
// random slot 1-6
winningChest = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (7));
return "";
}
/**
 * Appends the fixed symbol strips of the five reels, one _createreel call per entry, in the order
 * they scroll. How often a type appears sets how often it can land; in reel 1, for example, type 1
 * fills 12 of the 30 entries. Every call appends, so this must run only once after the lists are
 * initialized.
 */
public static String  _filllists() throws Exception{
// Reel 1 receives 30 entries.
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel1symbols.Add((Object)(_createreel((int) (6))));
// Reel 2 receives 31 entries, one more than each of the other four lists.
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
// This is the only type 8 in the reel 2 strip, and _checkwin starts the bonus when a type 8 sits
// on the middle reel of a scored row.
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (8))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel2symbols.Add((Object)(_createreel((int) (6))));
// Reels 3, 4 and 5 receive 30 entries each.
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel3symbols.Add((Object)(_createreel((int) (6))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (6))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (8))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (9))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel4symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (9))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (7))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (4))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (6))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (5))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (8))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (2))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (3))));
mostCurrent._reel5symbols.Add((Object)(_createreel((int) (1))));
return "";
}
	/**
	 * _lg_render sets this true whenever all three reels have stopped and false while any reel
	 * spins; the hold, bet and spin touch zones ignore input while it is false.
	 */
	public static boolean blinkEnabled;
	/**
	 * True while the bonus banner grows, set by _checkwin or by a winning chest; _lg_render clears
	 * it once bannerSize passes 1300, and chest touches are ignored meanwhile.
	 */
	public static boolean animating;
	/**
	 * Degrees taken off rotation each frame; _spinwheel sets it and _lg_update lowers it to 0.
	 */
	public static float spinSpeed;
	public static float scaleFactor;
	/**
	 * One-based number of the chest last opened in the grid of two columns and four rows, or 0
	 * when none is open.
	 */
	public static int pickedChest;
	/**
	 * Holds left for the next spin: _checkwin sets it to 2 after each spin, holding a reel uses
	 * one and releasing a reel gives it back.
	 */
	public static int holdCount;
	public static int _winline5;
	public Actor[] reelActors = null;
	public static float posX;
	public static float posY;
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * Selects the screen: 1 for the reels, 7 for the wheel and 8 for the chest pick; _lg_render
	 * and _ip_touchup both branch on it.
	 */
	public static int gameState;
	/**
	 * Shared by two screens: on the chest screen it is the open chest, and on the wheel screen
	 * _lg_render stores the slot under the pointer in it.
	 */
	public static int activeSlot;
	public static boolean _holdreel1;
	public static boolean _holdreel2;
	public static boolean _holdreel3;
	/**
	 * Coins: _startspin takes the bet from it, and wins and chest prizes add to it; _checkwin
	 * writes it to the Punteggio table after every spin.
	 */
	public static double balance;
	/**
	 * Width of the bonus banner, whose height is a third of it; starting at 10 and growing by 15 a
	 * frame, it first passes 1300 after 87 frames.
	 */
	public static double bannerSize;
	public static String message = "";
	/**
	 * Number of scored lines, 1 to 5, and also the coins taken for each spin.
	 */
	public static double bet;


    /**
     * Each _winlineN is 1 while the overlay of line N should show; _checkwin sets them, and they
     * are cleared when a symbol zoom ends in _rullo_draw or when the bet changes.
     */
    public static int _winline1;
	public static int _winline2;
	public static int _winline4;
	public static int _winline3;
	/**
	 * The prize on offer on the chest screen; _ip_touchup halves it with integer truncation on
	 * each miss, so from 600 it goes 300, 150, 75, 37, 18, 9, 4, 2, 1 and then 0.
	 */
	public static int chestPrize;

	/**
	 * Appends three rollers to _reelstates in order 1, 2, 3, each slightly slower (0.15, 0.14, 0.13),
	 * so they would stop one after another rather than together.
	 */
	public static String setupRollers() throws Exception{
        _typrulli roller1 = new _typrulli();
        roller1.Initialize();
        roller1.numeroStep = 0f;
        roller1.NumeroAttuale = 0f;
        // _stepreel1 uses velocita as the duration in seconds of each one-symbol slide before
        // subtracting the slowdown, so a smaller value gives a faster step.
        roller1.velocita = 0.15f;
        // stato 1 means stopped. Every roller must start stopped, because _startspin only starts a
        // spin when all three read 1.
        roller1.stato = 1;
        roller1.Rullo = 1;
        mostCurrent._reelstates.Add(roller1);

        _typrulli roller2 = new _typrulli();
        roller2.Initialize();
        roller2.numeroStep = 0f;
        roller2.NumeroAttuale = 0f;
        roller2.velocita = 0.14f;
        roller2.stato = 1;
        roller2.Rullo = 2;
        mostCurrent._reelstates.Add(roller2);

        _typrulli roller3 = new _typrulli();
        roller3.Initialize();
        roller3.numeroStep = 0f;
        roller3.NumeroAttuale = 0f;
        roller3.velocita = 0.13f;
        roller3.stato = 1;
        roller3.Rullo = 3;
        mostCurrent._reelstates.Add(roller3);
        return "";
    }

	/**
	 * Shifts the three strips by one symbol and starts a 0.15 s slide on actors 0 to 4; it also
	 * overwrites the shared scaleFactor with 0.15.
	 */
	public static String animateReels() throws Exception{
		_rotatereels();
		float interval;
		int i;
		scaleFactor = 0.15f;
		interval = scaleFactor;
		int reel = 0;
		int maxReel = 4;

		// Reset every reel actor to its start height and slide it down by one step
		for (i = reel; i <= maxReel; i++) {
			mostCurrent.reelActors[i].setY(_reelstarty);
			mostCurrent.reelActors[i].clearActions();
			// The actor slides down exactly one row while the list has just shifted by one entry,
			// so after the actor snaps back to _reelstarty the strip looks continuous.
			mostCurrent.reelActors[i].addAction(Actions.MoveBy3(0.0f, (float)(-_symbolheight), interval, Interpolation.linear));
		}
		return "";
	}

	/**
	 * The single touch handler for every screen: it maps the touch to virtual units and tests it
	 * against fixed rectangles for the current gameState. Every path returns false, so the touch
	 * is never marked consumed.
	 */
	public static boolean _ip_touchup(int x, int y, int pointer) throws Exception{

        // Convert the touch point from screen pixels to virtual game coordinates (Y grows upwards)
        // Example: with screenWidth 1920 on a 960-pixel-wide display, a touch at x=480 gives posX
        // 960.
        posX = (float) (screenWidth * ((double) x / mostCurrent.lgdx.Graphics().getWidth()));
        // Y is flipped because screen pixels grow downward while the camera's Y grows upward; a
        // touch on the top pixel row gives posY 1980.
        posY = (float) (screenHeight - screenHeight * ((double) y / mostCurrent.lgdx.Graphics().getHeight()));

		if (gameState == 8 && posX > 190.0f && posX < 950.0f) {

			if (posY > 80.0f && posY < 1400.0f) {

				if (animating) {
					return false;
				}

				// Map the touch to a cell of the 2-column grid
				double offsetX = posX - 190.0f;
				double columnWidth = 380.0;
				// The column comes from the 380-unit column width: offsets 0 to 379 give 1 and 380
				// to 759 give 2. Example: posX 700 gives an offset of 510 and column 2.
				pickedChest = (int) ((offsetX / columnWidth) + 1.0);

				double offsetY = posY - 200.0f;
				double rowHeight = 300.0;
				// The row origin is 200 while the band starts at 80, so a touch between 80 and 200
				// has a negative offset that the int cast truncates toward 0, giving row 0.
				// Example: posX 700 and posY 850 give row 2 and chest 2 + 4 = 6.
				int rowOffset = (int) (offsetY / rowHeight);
				pickedChest = pickedChest + (rowOffset * 2);
				// Touching the chest that is already open closes it: pickedChest becomes 0, which
				// never equals winningChest, so the touch counts as a miss and halves the prize.
				if (activeSlot != pickedChest) {
					activeSlot = pickedChest;
				} else {
					pickedChest = 0;
					activeSlot = pickedChest;
				}

				// A hit adds chestPrize once and starts the banner; the chest branch of _lg_render
				// returns to the reels when the banner finishes.
				if (winningChest == pickedChest) {
					balance = balance + chestPrize;
					_playsound(mostCurrent._snd_coin3);
                    animating = true;
					bannerSize = 10.0;
				} else {
					_playsound(mostCurrent._snd_stop);
					// Ten misses in a row take 600 down to 0, and play then goes back to the reels
					// with nothing won.
					chestPrize = (int) (chestPrize / 2.0);
					if (chestPrize == 0) {
						gameState = 1;
					}
				}
				return false;
			}

			if (posY > 1600) {
				return false;
			}
		}

		// On the wheel screen the lower band starts a spin only when the wheel has almost stopped
		// (spinSpeed under 0.01), so taps during a spin are ignored; a touch above 700 leaves for
		// the reels and starts a spin at once.
		if (gameState == 7 && posX > 140.0f && posX < 1840.0f) {
			if (posY > 0.0f && posY < 512.0f) {
				if (spinSpeed < 0.01) {
					_spinwheel();
				}
			} else if (posY > 700) {
				gameState = 1;
				_startspin();
				return false;
			}
		}

		if (gameState == 1) {

			if (posY > 300.0f && posY < 650.0f) {

				// Each zone toggles its hold flag and returns or takes one from holdCount. With
				// holdCount at 0 a held reel can still be released, but no other reel held.
				if (blinkEnabled) {

					// The hold zones span x 200 to 400, 400 to 580 and 580 to 760; they are
					// separate if statements, but the ranges don't overlap, so one touch toggles
					// at most one reel.
					if (posX >= 200.0f && posX < 400.0f && (_holdreel1 || holdCount > 0)) {
						if (_holdreel1) {
							holdCount = holdCount + 1;
							_holdreel1 = false;
						} else {
							holdCount = holdCount - 1;
							_holdreel1 = true;
						}
						_playsound(mostCurrent._snd_hold);
					}
					if (posX >= 400.0f && posX < 580.0f && (_holdreel2 || holdCount > 0)) {
						if (_holdreel2) {
							holdCount++;
							_holdreel2 = false;
						} else {
							holdCount--;
							_holdreel2 = true;
						}
						_playsound(mostCurrent._snd_hold);
					}

					if (posX >= 580.0f && posX < 760.0f && (_holdreel3 || holdCount > 0)) {
						if (_holdreel3) {
							holdCount++;
							_holdreel3 = false;
						} else {
							holdCount--;
							_holdreel3 = true;
						}
						_playsound(mostCurrent._snd_hold);
					}
				}

			} else if (posY > 700.0f) {
				return false;
			}

			// This bet and spin band overlaps the hold band between y 300 and 650; there a touch
			// at x 200 to 760 only toggles a hold, x below 200 changes the bet and x from 760
			// starts a spin.
			if (posY > 150.0f && posY < 650.0f) {
				if (blinkEnabled) {

					if (posX < 200.0f) {
						_winline1 = 0;
						_winline2 = 0;
						_winline4 = 0;
						_winline3 = 0;
						_winline5 = 0;

						// The bet cycles 1, 2, 3, 4, 5 and back to 1 while the balance exceeds bet
						// + 1. Example: with balance 4 and bet 3 the test 4 > 4 fails, so the bet
						// becomes the whole balance of 4.
						if (balance > bet + 1.0) {
							_playsound(mostCurrent._snd_stop);
                            bet++;
							if (bet > 5.0) bet = 1.0;
						} else {
                            bet = balance;
							if (balance <= 0.0) {
								message = "GAME OVER";
								bet = 1.0;
							}
						}
						// Any value above 0 makes _lg_render draw the overlays of every active
						// line, which shows the new bet's lines right away.
						_showbetlines = 3;
						return false;
					} else if (posX >= 760.0f) {
						_startspin();
					}
				}
			}
		}
		return false;
	}


    /**
     * Font of the debug text on the wheel screen, loaded from a .fnt file and scaled by 2 in
     * _lg_create.
     */
    public lgBitmapFont bitmapFont = null;
    public lgStage stage = null;

    public lgTexture reelFrameTexture = null;
    public lgTexture chestFull = null;
    public lgTexture reelOverlayTexture = null;

    /**
     * Left x of reel 1's symbols in _rullo_draw; reel n adds n times reelSpacing, so with 135 and
     * 320 the first three columns start at 135, 455 and 775.
     */
    public static int baseX;

    public lgTexture symbol1Texture = null; // slot/i1.png
    public lgTexture symbol2Texture = null; // slot/i2.png
    public lgTexture symbol3Texture = null; // slot/i3.png
    public lgTexture symbol4Texture = null; // slot/i4.png
    public lgTexture symbol5Texture = null; // slot/i5.png
    public lgTexture symbol6Texture = null; // slot/i6.png
    public lgTexture symbol7Texture = null; // slot/i7.png
    public lgTexture symbol8Texture = null; // slot/i8.png
    public lgTexture starTexture = null;    // slot/stella.png

    public static boolean autoStop;
    /**
     * Holds the three _typrulli in reel order; _lg_render, _startspin and the step methods read
     * indices 0 to 2 and rely on setupRollers having added them.
     */
    public List _reelstates = null;

    public lgTexture bannerTexture = null;

    public lgTexture playButtonTexture = null;
    public lgTexture playvButtonTexture = null;
    public lgTexture forward = null;
    public lgTexture pointerTexture = null;
    public lgTexture stopButtonTexture = null;
    public lgTexture stopvButtonTexture = null;
    public lgTexture pauseTexture = null;

    public lgTexture betIcon1Texture = null; // slot/1.png
    public lgTexture betIcon2Texture = null; // slot/2.png
    public lgTexture betIcon3Texture = null; // slot/3.png
    public lgTexture betIcon4Texture = null; // slot/4.png
    public lgTexture betIcon5Texture = null; // slot/5.png

    public lgTexture line1Texture = null;
    public lgTexture line2Texture = null;

    /**
     * _startspin sets it only after it has taken the bet and released the reels; _lg_render clears
     * it and calls _checkwin once all three reels stop.
     */
    public static boolean _spinning;

    /**
     * Every sound goes through _playsound, which checks this flag; _loadsettings sets it from the
     * stored settings.
     */
    public static boolean audioEnabled;

    /**
     * Runs once the GL context exists: sets up input, loads every texture, font and sound, places
     * the reel actors, fills the strips and sets the session defaults, then lets _loadsettings
     * override them from the database.
     */
    public static String _lg_create() throws Exception {
        // Load and initialize all required textures for the slot machine
        mostCurrent.inputProcessor.Initialize(processBA,"IP");
        mostCurrent.gestureDetector.Initialize(processBA,"GD");
        mostCurrent.spriteBatch.Initialize();
        mostCurrent.backgroundTexture.Initialize("sfondo.png");
        mostCurrent.chestOpenTexture.Initialize("tesori/aperto.png");
        mostCurrent.chestClosedTexture.Initialize("tesori/chiuso.png");
        mostCurrent.chestFull.Initialize("tesori/pieno.png");
        mostCurrent.chestsBackgroundTexture.Initialize("tesori/fondo.png");
        mostCurrent.wheelTexture.Initialize("ruota/ruota1024.png");
        mostCurrent.wheelFrameTexture.Initialize("ruota/cornice.png");
        mostCurrent.reelOverlayTexture.Initialize("slot/reel_overlay.png");

        // gameState 1 makes the first frame draw the reel screen.
        mostCurrent.gameState = (int) (1);
        mostCurrent.symbol1Texture.Initialize("slot/i1.png");
        mostCurrent.symbol2Texture.Initialize("slot/i2.png");
        mostCurrent.symbol3Texture.Initialize("slot/i3.png");
        mostCurrent.symbol4Texture.Initialize("slot/i4.png");
        mostCurrent.symbol5Texture.Initialize("slot/i5.png");
        mostCurrent.symbol6Texture.Initialize("slot/i6.png");
        mostCurrent.symbol7Texture.Initialize("slot/i7.png");
        mostCurrent.symbol8Texture.Initialize("slot/i8.png");
        mostCurrent.starTexture.Initialize("slot/stella.png");
        mostCurrent.bannerTexture.Initialize("slot/bonus.png");

        mostCurrent.playButtonTexture.Initialize("slot/play.png");
        mostCurrent.playvButtonTexture.Initialize("slot/playv.png");
        mostCurrent.forward.Initialize("slot/avanti.png");
        mostCurrent.stopButtonTexture.Initialize("slot/stop.png");
        mostCurrent.stopvButtonTexture.Initialize("slot/stopv.png");
        mostCurrent.pauseTexture.Initialize("slot/pausa.png");
        mostCurrent.pointerTexture.Initialize("slot/punta.png");

        mostCurrent.betIcon1Texture.Initialize("slot/1.png");
        mostCurrent.betIcon2Texture.Initialize("slot/2.png");
        mostCurrent.betIcon3Texture.Initialize("slot/3.png");
        mostCurrent.betIcon4Texture.Initialize("slot/4.png");
        mostCurrent.betIcon5Texture.Initialize("slot/5.png");

        mostCurrent.line1Texture.Initialize("slot/uno.png");
        mostCurrent.line2Texture.Initialize("slot/due.png");
        mostCurrent.line3Texture.Initialize("slot/tre.png");
        mostCurrent.line4Texture.Initialize("slot/quattro.png");
        mostCurrent.line5Texture.Initialize("slot/cinque.png");

        mostCurrent.reelFrameTexture.Initialize("slot/rullo1.png");

        mostCurrent.reelsBackgroundTexture.Initialize("slot/reels_bg.png");

        mostCurrent.scoreTexture.Initialize("slot/punteggio.png");

        mostCurrent.stopTexture.Initialize("slot/line.png");

        mostCurrent.hold1Texture.Initialize("slot/hold1.png");
        mostCurrent.hold2Texture.Initialize("slot/hold2.png");
        mostCurrent.hold3Texture.Initialize("slot/hold3.png");
        mostCurrent.spin1Texture.Initialize("slot/spin1.png");
        mostCurrent.spin2Texture.Initialize("slot/spin2.png");
        mostCurrent.machineTexture.Initialize("Cherry.png");

        lgFontGenerator FontGen = new lgFontGenerator();
        // Only the listed characters are rendered into each generated font, so text drawn with
        // scoreFont or messageFont must stay within its set. scoreFont, for example, has no "A".
        mostCurrent.scoreFont = FontGen.CreateFont("font/lcd.ttf",65,"0123456789.,% -$CoieBETVNODstnmr:");
        mostCurrent.messageFont = FontGen.CreateFont("font/famirids.ttf",80,"0123456789.,% -ABCDEFGHILMNOPQRSTUVWXYZqwertyuiopasdfghjklzxcvbnm;:");

        mostCurrent._snd_start.Initialize("audio/spin.ogg");
        mostCurrent._snd_stop.Initialize("audio/stop.ogg");
        mostCurrent._snd_win.Initialize("audio/bonus.ogg");
        mostCurrent._snd_coin1.Initialize("audio/coin1.ogg");
        mostCurrent._snd_coin2.Initialize("audio/coin2.ogg");
        mostCurrent._snd_coin3.Initialize("audio/coin3.ogg");
        mostCurrent._snd_reel.Initialize("audio/win.ogg");
        mostCurrent._snd_perso.Initialize("audio/cancel.ogg");
        mostCurrent._snd_hold.Initialize("audio/hold.ogg");
        mostCurrent._snd_elefante.Initialize("audio/elefante.ogg");
        mostCurrent._snd_rana.Initialize("audio/rana.ogg");

        mostCurrent.chestPrize = (int) (0);
        // _reelstarty, _symbolheight and baseX feed the reel loop below and must be assigned before it
        // runs.
        mostCurrent._reelstarty = (int) (1350);
        mostCurrent._symbolheight = (int) (225);
        mostCurrent.stage.Initialize(processBA,"");

        mostCurrent.baseX = (int) (135);
        mostCurrent.reelSpacing = (int) (320);

        // Three reel actors placed side by side on the stage
        {
            final int step = 1;
            final int limit = (int) (2);
            // Runs for i_key = 0, 1 and 2 because the limit is inclusive, so reelActors must hold
            // at least three elements. With baseX 135 and _symbolheight 225, the actors land at x =
            // 360, 585 and 810, all at y = 1350.
            for (int i_key = (int) (0) ; (step > 0 && i_key <= limit) || (step < 0 && i_key >= limit) ; i_key += step) {
                // The event name Rullo sends each actor's draw callback to _rullo_draw, which uses
                // the tag set below to choose the strip and column.
                mostCurrent.reelActors[i_key].Initialize(processBA,"Rullo");
                mostCurrent.reelActors[i_key].setName("Rullo"+BA.NumberToString(i_key));
                // _rullo_draw reads only the actor's Y, so the size and x set here don't change
                // where symbols appear.
                mostCurrent.reelActors[i_key].setHeight((float) (50));
                mostCurrent.reelActors[i_key].setWidth((float) (50));
                // The multiplier is i_key+1, so even the first reel sits one full _symbolheight to the
                // right of baseX.
                mostCurrent.reelActors[i_key].setX((float) (mostCurrent.baseX+(mostCurrent._symbolheight*(i_key+1))));
                mostCurrent.reelActors[i_key].setY((float) (mostCurrent._reelstarty));
                // The tag equals the index, 0 to 2, which is what the switch in _rullo_draw
                // matches on.
                mostCurrent.reelActors[i_key].setTag((Object)(i_key));
                mostCurrent.stage.AddActor((com.badlogic.gdx.scenes.scene2d.Actor)(mostCurrent.reelActors[i_key]));
            }
        };
        // Each list must be initialized before anything is added: the strips before _filllists and
        // _reelstates before setupRollers.
        mostCurrent._reel1symbols.Initialize();
        mostCurrent._reel2symbols.Initialize();
        mostCurrent._reel3symbols.Initialize();
        mostCurrent._reel4symbols.Initialize();
        mostCurrent._reelstates.Initialize();
        mostCurrent._reel5symbols.Initialize();
        mostCurrent.scaleFactor = (float) (1);
        _filllists();
        mostCurrent.bitmapFont.Initialize2(mostCurrent.lgdx.Files().internal("font/moonflower.fnt"));
        mostCurrent.bitmapFont.Scale((float) (2));
        setupRollers();
        // These are the defaults for a new session: balance 100, bet 1, chestPrize 0, no held reel
        // and sound on.
        mostCurrent._holdreel1 = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent._holdreel2 = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent._holdreel3 = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.blinkEnabled = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent._blinkon = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent.autoStop = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent._spinning = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent._winline1 = (int) (0);
        mostCurrent._winline2 = (int) (0);
        mostCurrent._winline4 = (int) (0);
        mostCurrent.balance = (double) (100);
        mostCurrent.audioEnabled = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent.bet = (double) (1);
        mostCurrent.animating = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.message = " HIT START TO PLAY ";
        // _loadsettings runs last so that the stored audio flag, balance and bet replace the
        // defaults set above; it needs the _sqldb opened in _activity_create.
        _loadsettings();
        return "";
    }
    /**
     * Releases the stage, the sounds and the textures in roughly the same groups they were loaded
     * in, then the sprite batch and the fonts.
     */
    public static String _lg_dispose() throws Exception {
        // Clean up all resources when exiting

        mostCurrent.stage.dispose();

        mostCurrent._snd_start.dispose();
        mostCurrent._snd_stop.dispose();
        mostCurrent._snd_win.dispose();
        mostCurrent._snd_coin1.dispose();
        mostCurrent._snd_coin2.dispose();
        mostCurrent._snd_coin3.dispose();
        mostCurrent._snd_reel.dispose();
        mostCurrent._snd_perso.dispose();
        mostCurrent._snd_hold.dispose();
        mostCurrent._snd_elefante.dispose();
        mostCurrent._snd_rana.dispose();

        mostCurrent.backgroundTexture.dispose();
        mostCurrent.chestOpenTexture.dispose();
        mostCurrent.chestClosedTexture.dispose();
        mostCurrent.chestFull.dispose();
        mostCurrent.chestsBackgroundTexture.dispose();
        mostCurrent.wheelTexture.dispose();
        mostCurrent.wheelFrameTexture.dispose();
        mostCurrent.reelOverlayTexture.dispose();

        mostCurrent.symbol1Texture.dispose();
        mostCurrent.symbol2Texture.dispose();
        mostCurrent.symbol3Texture.dispose();
        mostCurrent.symbol4Texture.dispose();
        mostCurrent.symbol5Texture.dispose();
        mostCurrent.symbol6Texture.dispose();
        mostCurrent.symbol7Texture.dispose();
        mostCurrent.symbol8Texture.dispose();
        mostCurrent.starTexture.dispose();
        mostCurrent.bannerTexture.dispose();

        mostCurrent.playButtonTexture.dispose();
        mostCurrent.playvButtonTexture.dispose();
        mostCurrent.forward.dispose();
        mostCurrent.stopButtonTexture.dispose();
        mostCurrent.stopvButtonTexture.dispose();
        mostCurrent.pauseTexture.dispose();
        mostCurrent.pointerTexture.dispose();

        mostCurrent.betIcon1Texture.dispose();
        mostCurrent.betIcon2Texture.dispose();
        mostCurrent.betIcon3Texture.dispose();
        mostCurrent.betIcon4Texture.dispose();
        mostCurrent.betIcon5Texture.dispose();

        mostCurrent.line1Texture.dispose();
        mostCurrent.line2Texture.dispose();
        mostCurrent.line3Texture.dispose();
        mostCurrent.line4Texture.dispose();
        mostCurrent.line5Texture.dispose();

        mostCurrent.reelFrameTexture.dispose();
        mostCurrent.reelsBackgroundTexture.dispose();
        mostCurrent.scoreTexture.dispose();
        mostCurrent.stopTexture.dispose();
        mostCurrent.hold1Texture.dispose();
        mostCurrent.hold2Texture.dispose();
        mostCurrent.hold3Texture.dispose();
        mostCurrent.spin1Texture.dispose();
        mostCurrent.spin2Texture.dispose();
        mostCurrent.machineTexture.dispose();

        // The sprite batch and the fonts are released after everything drawn with them; none of
        // these objects is re-created here, so nothing may use them after this returns.
        mostCurrent.spriteBatch.dispose();
        mostCurrent.scoreFont.dispose();
        mostCurrent.messageFont.dispose();
        mostCurrent.bitmapFont.dispose();

        return "";
    }
    /**
     * Only the reel actors are reset: clearing their actions cancels any slide in progress, while
     * the reel states are left alone, so after a resume _lg_render finds idle actors and goes on
     * stepping.
     */
    public static String _lg_pause() throws Exception {
        _resetreels();
        return "";
    }

public static float rotation;
public static int winningChest;
public static int wheelPrize;
public lgTexture line3Texture = null;
public lgTexture line4Texture = null;
public lgTexture line5Texture = null;
public lgBitmapFont scoreFont = null;
public lgBitmapFont messageFont = null;
public lgLabel measureLabel = null;
public lgTexture chestsBackgroundTexture = null;
public lgTexture reelsBackgroundTexture = null;
public lgTexture machineTexture = null;
public lgTexture scoreTexture = null;
public lgTexture stopTexture = null;
public lgTexture hold1Texture = null;
public lgTexture hold2Texture = null;
public lgTexture hold3Texture = null;
public lgTexture spin1Texture = null;
public lgTexture spin2Texture = null;

/**
 * Per frame it clears the screen, updates the camera and the wheel, then draws only the screen
 * chosen by gameState. On the reel screen it also drives the reels, stepping each one whose actor
 * has finished its slide.
 */
public static String _lg_render() throws Exception{
mostCurrent.gl.glClear((int)(android.opengl.GLES20.GL_COLOR_BUFFER_BIT));
int i, j;
mostCurrent.spriteBatch.setProjectionMatrix(mostCurrent.camera.getCombined());
anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle ls;
// The label styles are rebuilt on every frame. ls uses the score font and lsm the message font, both
// white.
ls = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();

anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle lsm;
lsm = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();

    ls.Initialize(mostCurrent.scoreFont, com.badlogic.gdx.graphics.Color.WHITE);
    lsm.Initialize(mostCurrent.messageFont, com.badlogic.gdx.graphics.Color.WHITE);
// _lg_update runs before any drawing, so rotation already includes this frame's turn when the
// wheel is drawn.
_lg_update();

// wheel screen with debug values
if (gameState == 7){
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.backgroundTexture, 0,0, screenWidth, screenHeight);
    // The 1024-unit wheel is drawn with its origin at its centre (512, 512), scaled by 1.3 and
    // rotated by rotation. With a width of 1080, x is 540 - 512 = 28 and y is -512, which puts the
    // wheel's centre at (540, 0), the bottom middle of the screen.
    mostCurrent.spriteBatch.DrawTex5(mostCurrent.wheelTexture, (float)((screenWidth/2.0)-512),(-512), 512, 512, 1024, 1024, 1.3f, 1.3f, rotation, 0, 0, 1024, 1024, false, false);
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.wheelFrameTexture, 0,0, screenWidth, screenHeight);
    mostCurrent.spriteBatch.End();

    try{
        // wheel slot under the pointer, 15 degrees per slot
        activeSlot=(int)(Common.Round2((rotation/15.0), 0));
        // rotation runs negative because _lg_update subtracts from it, so the two tests fold the
        // rounded value into 0 to 23. Example: rotation -100 gives -6.67, which rounds to -7 and
        // becomes slot 17, whose prize is in row 18.
        if (activeSlot<0) activeSlot=activeSlot+24 ;
        if (activeSlot>23) activeSlot=activeSlot-24 ;
        // Row activeSlot+1 matches the rows that _spinwheel filled.
        wheelPrize = (int) _wheelprizes[activeSlot+1][1];

    }
    catch(Exception e){
        // When the lookup throws, it is logged and wheelPrize keeps the previous frame's value.
        processBA.setLastException(e);
        Common.LogImpl("21703971", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
    }
    mostCurrent.spriteBatch.Begin();
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("x:  "+BA.NumberToString(posX)), 300, mostCurrent.bitmapFont.getCapHeight() + 250, Color.BLACK);
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("y:  "+BA.NumberToString(posY)), 300, mostCurrent.bitmapFont.getCapHeight() + 350, Color.BLACK);
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("Rotazione:  "+BA.NumberToString(rotation)), 300, mostCurrent.bitmapFont.getCapHeight() + 450, Color.BLACK);
    mostCurrent.bitmapFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("USCITO:  "+BA.NumberToString(wheelPrize)), 300, mostCurrent.bitmapFont.getCapHeight() + 550, Color.BLACK);
    mostCurrent.spriteBatch.End();

}


// slot machine screen
if (gameState == 1){
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.backgroundTexture, 0,0, screenWidth, screenHeight);
    // The inner background is inset 75 px left and right and 50 px top and bottom from the reel
    // frame drawn later. A 1000x800 frame, for example, gives an 850x700 area centred on screen.
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.reelsBackgroundTexture, (float)(screenWidth/2.0 - mostCurrent.reelFrameTexture.getWidth()/2.0 + 75), (float)(screenHeight/2.0 - mostCurrent.reelFrameTexture.getHeight()/2.0 + 50), mostCurrent.reelFrameTexture.getWidth() - 150, mostCurrent.reelFrameTexture.getHeight() - 100);
    mostCurrent.spriteBatch.End();


    // The stage is drawn between the two batches, so the machine and frame textures drawn after it
    // cover any symbol outside the reel window.
    mostCurrent.stage.Act();
    mostCurrent.spriteBatch.setProjectionMatrix(mostCurrent.camera.getCombined());
    mostCurrent.stage.Draw();
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.machineTexture, 0,0, screenWidth, screenHeight);
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.reelFrameTexture, (float)(screenWidth/2.0 - mostCurrent.reelFrameTexture.getWidth()/2.0) , (float)(screenHeight/2.0 - mostCurrent.reelFrameTexture.getHeight()/2.0), mostCurrent.reelFrameTexture.getWidth(), mostCurrent.reelFrameTexture.getHeight());



    mostCurrent.spriteBatch.End();

    // A reel steps only when its actor has no action left, meaning its last one-symbol slide is
    // over; a stopped reel's step only sets stato and plays the stop sound once.
    if (mostCurrent.reelActors[0].HasActions() == false){
        _stepreel1();
    }

    if (mostCurrent.reelActors[1].HasActions() == false){
        _stepreel2();
    }

    if (mostCurrent.reelActors[2].HasActions() == false){
        _stepreel3();
    }


    // Read after the steps above, so a reel that stopped this frame already counts in the
    // all-stopped test below.
    _typrulli reel0 = (_typrulli) mostCurrent._reelstates.Get(0);
    _typrulli reel1 = (_typrulli) mostCurrent._reelstates.Get(1);
    _typrulli reel2 = (_typrulli) mostCurrent._reelstates.Get(2);


    mostCurrent.spriteBatch.Begin();
    if (_holdreel1){
        // Each hold texture is drawn full width at y 365, one layer for each held reel.
        mostCurrent.spriteBatch.DrawTex(mostCurrent.hold1Texture, 0, 365);
    }


    if (_holdreel2){
        mostCurrent.spriteBatch.DrawTex(mostCurrent.hold2Texture, 0, 365);
    }


    if (_holdreel3){
        mostCurrent.spriteBatch.DrawTex(mostCurrent.hold3Texture, 0, 365);
    }


    // With all three stopped, the spin button blinks through _blinkon and setting blinkEnabled
    // unlocks the hold, bet and spin zones.
    if (reel0.stato==1 && reel1.stato==1 && reel2.stato==1){
        if (_blinkon){
            mostCurrent.spriteBatch.DrawTex(mostCurrent.spin1Texture, 0, 365);
        }else{
            mostCurrent.spriteBatch.DrawTex(mostCurrent.spin2Texture, 0, 365);
        }

        mostCurrent.spriteBatch.DrawTex(mostCurrent.stopTexture, 0, 365);
            blinkEnabled = true;

        // This branch runs on every frame while all three reels report stato 1. Clearing
        // _spinning before _checkwin makes the settlement run once per spin.
        if (_spinning){
            _spinning = false;
            _checkwin();
        }
    }else{
        blinkEnabled = false;
    }

    // The line overlays stack, so every one up to the bet is drawn. A bet of 3 draws three layers.
    if (_showbetlines > 0){
        if (bet >= 1){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.line1Texture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 2){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.line2Texture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 3){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.line3Texture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 4){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.line4Texture, 0,0, screenWidth, screenHeight);
        }
        if (bet >= 5){
            mostCurrent.spriteBatch.DrawTex2(mostCurrent.line5Texture, 0,0, screenWidth, screenHeight);
        }
    }

    // The win overlays are drawn apart from the bet overlays, so a line can be drawn from both.
    if (_winline1 > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.line1Texture, 0,0, screenWidth, screenHeight);
    }

    if (_winline2 > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.line2Texture, 0,0, screenWidth, screenHeight);
    }

    if (_winline3 > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.line3Texture, 0,0, screenWidth, screenHeight);
    }

    if (_winline4 > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.line4Texture, 0,0, screenWidth, screenHeight);
    }
    if (_winline5 > 0){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.line5Texture, 0,0, screenWidth, screenHeight);
    }

    // The bet icons go above and below the centre line at 960: icon 1 on it, icons 2 and 4 above
    // at +200 and +280, icons 3 and 5 below at -200 and -280.
    if (bet >= 1){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.betIcon1Texture, 35,(float)(screenHeight/2.0-30), 60, 60);
    }

    if (bet >= 2){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.betIcon2Texture, 35,(float)(screenHeight/2.0-30+200), 60, 60);
    }

    if (bet >= 3){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.betIcon3Texture, 35,(float)(screenHeight/2.0-30-200), 60, 60);
    }

    if (bet >= 4){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.betIcon4Texture, 35,(float)(screenHeight/2.0-30+280), 60, 60);
    }

    if (bet >= 5){
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.betIcon5Texture, 35,(float)(screenHeight/2.0-30-280), 60, 60);
    }

    mostCurrent.spriteBatch.DrawTex(mostCurrent.scoreTexture, 0, 512);


    // text is drawn twice: a black shadow, then the colored text
    mostCurrent.measureLabel.Initialize(processBA,BA.ObjectToCharSequence(""+BA.NumberToString(bet)),ls,"");
    // measureLabel is re-initialized with the same text only to read its width; subtracting that
    // width right-aligns the bet at x 205, so a width of 40 starts the text at 165.
    mostCurrent.scoreFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence(""+BA.NumberToString(bet)),(float)(205-mostCurrent.measureLabel.getWidth()+3),mostCurrent.scoreFont.getCapHeight() + 530-3, Color.BLACK);
    mostCurrent.scoreFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence(""+BA.NumberToString(bet)),(float)(205-mostCurrent.measureLabel.getWidth()),mostCurrent.scoreFont.getCapHeight() + 530, Color.RED);




    mostCurrent.measureLabel.Initialize(processBA,BA.ObjectToCharSequence("$ "+BA.NumberToString(balance)),ls,"");
    // The balance is right-aligned at x 970 the same way, with its shadow 3 units right and 3
    // units lower.
    mostCurrent.scoreFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("$ "+BA.NumberToString(balance)),(float)(970-mostCurrent.measureLabel.getWidth()+3),mostCurrent.scoreFont.getCapHeight() + 538-3, Color.BLACK);
    mostCurrent.scoreFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("$ "+BA.NumberToString(balance)),(float)(970-mostCurrent.measureLabel.getWidth()),mostCurrent.scoreFont.getCapHeight() + 538, Color.RED);

    mostCurrent.measureLabel.Initialize(processBA,BA.ObjectToCharSequence(message),lsm,"");
    // The message is centred by subtracting half its measured width; the same label is reused for
    // each measurement.
    mostCurrent.messageFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence(message),(float)(screenWidth/2.0 - mostCurrent.measureLabel.getWidth()/2.0),mostCurrent.messageFont.getCapHeight()+1450, Color.YELLOW);


    // On this screen a finished banner leads to the chest pick through _initgamestate; the chest
    // screen below runs the same growth and returns to the reels instead.
    if (animating){
        bannerSize += 15;
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.bannerTexture, (float)(screenWidth/2.0-bannerSize/2.0),(float)(screenHeight/2.0-bannerSize/6.0), (float)(bannerSize),(float)(bannerSize/3.0));

        if (bannerSize > 1300){
            _initgamestate();
            bannerSize = 10;
            animating = false;
        }
    }


    mostCurrent.spriteBatch.End();

}

// chest pick screen
if (gameState == 8){
    mostCurrent.spriteBatch.Begin();
    mostCurrent.spriteBatch.DrawTex2(mostCurrent.chestsBackgroundTexture, 0,0, screenWidth, screenHeight);

    // Draws eight chests in two columns and four rows at (190 + 380j, 200 + 300i), numbered 1 + j
    // + 2i as in _ip_touchup. Example: i = 2 and j = 1 give chest 6 at (570, 800).
    for(i=0; i<=3; i++){
        for(j=0; j<=1; j++){
            if (pickedChest == 1+j+(i*2)){
                if (winningChest == pickedChest){
                    mostCurrent.spriteBatch.DrawTex2(mostCurrent.chestFull, 190+(j*380),200+(i*300), (float)(mostCurrent.chestFull.getWidth()/4.0),(float)(mostCurrent.chestFull.getHeight()/4.0));
                }else{
                    mostCurrent.spriteBatch.DrawTex2(mostCurrent.chestOpenTexture, 190+(j*380),200+(i*300), (float)(mostCurrent.chestOpenTexture.getWidth()/4.0),(float)(mostCurrent.chestOpenTexture.getHeight()/4.0));
                }

            }else{
                mostCurrent.spriteBatch.DrawTex2(mostCurrent.chestClosedTexture, 190+(j*380),200+(i*300), (float)(mostCurrent.chestClosedTexture.getWidth()/4.0),(float)(mostCurrent.chestClosedTexture.getHeight()/4.0));
            }
        }

        mostCurrent.measureLabel.Initialize(processBA,BA.ObjectToCharSequence("CLICK TO WIN: "+BA.NumberToString(chestPrize)),lsm,"");
        mostCurrent.messageFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("CLICK TO WIN: "+BA.NumberToString(chestPrize)),(float)(screenWidth/2.0 - mostCurrent.measureLabel.getWidth()/2.0 + 3),mostCurrent.messageFont.getCapHeight() + 1580-3, Color.SKY);
        mostCurrent.messageFont.Draw2(mostCurrent.spriteBatch, BA.ObjectToCharSequence("CLICK TO WIN: "+BA.NumberToString(chestPrize)),(float)(screenWidth/2.0 - mostCurrent.measureLabel.getWidth()/2.0),mostCurrent.messageFont.getCapHeight() + 1580, Color.BLUE);
    }

    if (animating){
        bannerSize += 15;
        mostCurrent.spriteBatch.DrawTex2(mostCurrent.bannerTexture, (float)(screenWidth/2.0-bannerSize/2.0),(float)(screenHeight/2.0-bannerSize/6.0), (float)(bannerSize),(float)(bannerSize/3.0));

        if (bannerSize > 1300){
            gameState=1;
            bannerSize = 10;
            animating = false;
        }
    }

    mostCurrent.spriteBatch.End();

}
    return "";
}
	/**
	 * Reset in _process_globals.
	 */
	public static int counter;
	/**
	 * Name of the database file that _activity_create checks, opens or creates; _process_globals
	 * sets it.
	 */
	public static String appKey = "";
	public static B4XViewWrapper.XUI xui;
	public static adshelper adsHelper;
	public static float deltaTime;
	/**
	 * Key bytes cached by decodeString: parts 0 to 2 are built on its first call and part 3 on
	 * every call.
	 */
	private static byte[][] keyParts;
	/**
	 * Makes initializeProcessGlobals run its body once per process.
	 */
	private static boolean processGlobalsRun;


	/**
	 * The camera and stage always use the fixed virtual size and ignore the new width and height;
	 * true asks the stage to keep the aspect ratio.
	 */
	public static String _lg_resize(int _width, int _height) throws Exception {
		mostCurrent.camera.Initialize();
		mostCurrent.camera.SetToOrtho2(false, screenWidth, screenHeight);
		mostCurrent.stage.SetViewport(screenWidth, screenHeight, true);
		return "";
	}

	public static String _lg_update() throws Exception {
		mostCurrent.camera.Update();
		deltaTime = mostCurrent.lgdx.Graphics().getDeltaTime();
		// The wheel turns per frame, not per second, so its speed follows the frame rate. The
		// speed drops by 0.007 a frame, so a start of 7 lasts 1000 frames and turns about 7 * 7 /
		// (2 * 0.007) = 3500 degrees.
		spinSpeed = (float) (spinSpeed - 0.007);
		if (spinSpeed < 0.0F) {
			spinSpeed = 0.0F;
		}
		// Java's % keeps the sign of the dividend, so rotation stays between -360 and 0 while the
		// wheel turns; -361 becomes -1.
		rotation = (rotation - spinSpeed) % 360.0F;
		return "";
	}

	public static String _playsound(lgSound _sound) throws Exception {
		// Skips without playing when sound is off or this sound was never loaded.
		if (audioEnabled && _sound.IsInitialized()) {
			_sound.Play();
		}
		return "";
	}

	/**
	 * Reads the newest row, by highest Id, of the Impostazioni and Punteggio tables. Without a
	 * settings row audioEnabled keeps its value from _lg_create; without a score row a starting
	 * row is inserted.
	 */
	public static String _loadsettings() throws Exception {
		SQL.CursorWrapper rsSettings = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				_sqldb.ExecQuery("SELECT * FROM Impostazioni order by Id desc"));
		if (rsSettings.getRowCount() > 0) {
			rsSettings.setPosition(0);
			if (rsSettings.GetInt("Audio") == 0) {
				audioEnabled = false;
			} else {
				audioEnabled = true;
			}
		}
		rsSettings.Close();
		SQL.CursorWrapper rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				_sqldb.ExecQuery("SELECT * FROM Punteggio order by Id desc"));
		if (rs.getRowCount() > 0) {
			rs.setPosition(0);
			// A stored balance of 0 or less restarts the player at 100 coins.
			balance = rs.GetLong("coins").longValue();
			if (balance <= 0.0) {
				balance = 100.0;
			}
			bet = rs.GetLong("bet").longValue();
			if (bet == 0.0) {
				bet = 100.0;
			}
		} else {
			// no score row yet: store a starting one
			Map map1 = new Map();
			// The date format is process-wide, so this also sets the format of the date _checkwin
			// stores.
			DateTime.setDateFormat("dd/MM/yyyy");
			String oggi = DateTime.Date(DateTime.getNow());
			List list1 = new List();
			list1.Initialize();
			map1.Initialize();
			map1.Put("Data", oggi);
			map1.Put("coins", 100);
			map1.Put("bet", 1);
			list1.Add(map1.getObject());
			// This branch sets only balance, so bet keeps the 1 that _lg_create assigned.
			dbutils._insericislot(mostCurrent.activityBA, _sqldb, "Punteggio", list1);
			balance = 100.0;
		}
		rs.Close();
		return "";
	}

	/**
	 * Runs the process globals of this and four other modules at most once per process;
	 * afterFirstLayout calls it for every new activity, but only the first call does the work. A
	 * failure is rethrown unchecked with processGlobalsRun already true.
	 */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
				starter._process_globals();
				database._process_globals();
				dbutils._process_globals();
				funz._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	// XORs the bytes with the package name, version name, version code and a seed derived from key
	public static String decodeString(byte[] data, int key) throws Exception {
		// The work happens in the instance initializer of an anonymous Runnable whose run method
		// is empty: creating the object is what changes data, and the object is then dropped.
		new Runnable() {
			{
				// The seed comes from the key by integer division; for example, key 800 gives 800
				// / 8 + 533406 = 533506.
				int seed = key / 8 + 533406;
				// The cached key parts mean only the first call queries the package manager; later
				// calls reuse its bytes.
				if (main.keyParts == null) {
					main.keyParts = new byte[4][];
					main.keyParts[0] = BA.packageName.getBytes("UTF8");
					main.keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
							.getBytes("UTF8");
					if (main.keyParts[1].length == 0) {
						main.keyParts[1] = "".getBytes("UTF8");
					}
					main.keyParts[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
							.getPackageInfo(BA.packageName, 0).versionCode};
				}
				// Part 3 holds the seed's four bytes, highest first, and is rebuilt on every call
				// because it depends on the key.
				main.keyParts[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
				for (int partIndex = 0; partIndex < 4; partIndex++) {
					int byteIndex = 0;
					try {
						for (; byteIndex < data.length; byteIndex++) {
							// Each part is applied over the whole array, cycling by index modulo
							// its length; with a part of length 3, byte 4 uses element 1. data is
							// changed in place, so the caller's array does not keep its old bytes.
							data[byteIndex] ^= main.keyParts[partIndex][byteIndex % main.keyParts[partIndex].length];
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}

			@Override
			public void run() {}
		};
		return new String(data, "UTF8");
	}

	/**
	 * Resets the per-process statics once, through initializeProcessGlobals, so these values
	 * survive activity re-creation, unlike those set in _globals.
	 */
	public static String _process_globals() throws Exception {
		balance = 0.0;
		bet = 0.0;
		_tempotimer = new Timer();
		counter = 0;
		_sqldb = new SQL();
		_dbdir = "";
		appKey = "";
		// appKey has to be set here, before _activity_create uses it as the database file name.
		appKey = decodeString(new byte[]{}, 351637);
		_permissions = new RuntimePermissions();
		xui = new B4XViewWrapper.XUI();
		adsHelper = new adshelper();
		return "";
	}

	/**
	 * Loops over all 16 actors; clearing their actions makes _lg_render step the reels again next
	 * frame, and the x values set here don't move the symbols, which _rullo_draw places from
	 * baseX.
	 */
	public static String _resetreels() throws Exception {
		for (int i = 0; i <= 15; i++) {
			mostCurrent.reelActors[i].clearActions();
			mostCurrent.reelActors[i].setX(i * 100);
		}
		return "";
	}

	/**
	 * Shifts each of the first three strips down by one: the last entry is inserted at index 0 and
	 * the last entry is then removed, re-reading the size after the insert. Example: [a, b, c, d]
	 * becomes [a, b, c, d] with d inserted in front, then [d, a, b, c].
	 */
	public static String _rotatereels() throws Exception {
		_typrullo tempSymbol;
		List reel1Symbols = mostCurrent._reel1symbols;
		tempSymbol = (_typrullo) reel1Symbols.Get(reel1Symbols.getSize() - 1);
		reel1Symbols.InsertAt(0, tempSymbol);
		reel1Symbols.RemoveAt(reel1Symbols.getSize() - 1);
		List reel2Symbols = mostCurrent._reel2symbols;
		tempSymbol = (_typrullo) reel2Symbols.Get(reel2Symbols.getSize() - 1);
		reel2Symbols.InsertAt(0, tempSymbol);
		reel2Symbols.RemoveAt(reel2Symbols.getSize() - 1);
		List reel3Symbols = mostCurrent._reel3symbols;
		tempSymbol = (_typrullo) reel3Symbols.Get(reel3Symbols.getSize() - 1);
		reel3Symbols.InsertAt(0, tempSymbol);
		reel3Symbols.RemoveAt(reel3Symbols.getSize() - 1);
		return "";
	}

	public static float savedY;
	public static int reelSpacing;

	/**
	 * Draw callback for each reel actor. The sender's tag picks the strip and the column, and the
	 * first four entries of that strip are drawn from the actor's Y downward, one row per
	 * _symbolheight. Rows 0 to 2 are the top, middle and bottom that _checkwin scores, and row 3
	 * is the one sliding out below.
	 */
	public static String _rullo_draw (lgSpriteBatch sb,float parentAlpha) throws Exception{
// Sender is the actor whose draw event is running, so one method serves every reel.
Actor a = (Actor) Common.Sender(mostCurrent.activityBA);
sb.setProjectionMatrix(mostCurrent.camera.getCombined());
double startX = 0;
double nextX = 0;
float y1 = 0;
int i = 0;
// This is the vertical step between rows. For example, with _symbolheight 180 and an actor Y of 900,
// rows 0 to 3 land at 900, 720, 540 and 360.
int rowStep = _symbolheight;
int symbol = 0;
float dest = 100;
_typrullo rs = null;
// the actor's tag tells which of the five reels is drawn
switch (BA.switchObjectToInt(a.getTag(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent._reel1symbols.Get(i));
symbol = rs.tipo;
// a symbol in zoom mode grows by one pixel per frame until the animation ends
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
// A zooming symbol grows from 181 to 250 units over 70 frames and is reset on the next one.
dest = 180+rs.zoom;
// Ending any one symbol's zoom clears the shared static counters and resets the message, even
// while other symbols are still zooming. dest goes back to 180 with the reset, so the last frame
// draws the symbol at its base size, on its column like the offset below.
if (rs.zoom>70) { 
rs.zoom = (int) (0);
dest = 180;
rs.modalita = (int) (0);
_winline1 = (int) (0);
_winline2 = (int) (0);
_winline4 = (int) (0);
_winline3 = (int) (0);
_winline5 = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX;
// keep the grown symbol centred on its column
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*rowStep));
ca:
{
// The values 1 to 10 map to cases 0 to 9: types 1 to 8 draw the eight symbol textures and type 9
// draws the star, while type 10 and any other value draw nothing.
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.symbol1Texture,(float) (nextX),y1,dest,dest);
// Breaking out of the labelled block leaves the switch at once.
if (true) break ca;
break; }
case 1: {
sb.DrawTex2(mostCurrent.symbol2Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 2: {
sb.DrawTex2(mostCurrent.symbol3Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 3: {
sb.DrawTex2(mostCurrent.symbol4Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 4: {
sb.DrawTex2(mostCurrent.symbol5Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 5: {
sb.DrawTex2(mostCurrent.symbol6Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 6: {
sb.DrawTex2(mostCurrent.symbol7Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 7: {
sb.DrawTex2(mostCurrent.symbol8Texture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
case 8: {
sb.DrawTex2(mostCurrent.starTexture,(float) (nextX),y1,dest,dest);
if (true) break ca;
break; }
default: {
break; }
}
}
;
};
break; }
case 1: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent._reel2symbols.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
if (rs.zoom>70) { 
rs.zoom = (int) (0);
dest = 180;
rs.modalita = (int) (0);
_winline1 = (int) (0);
_winline2 = (int) (0);
_winline4 = (int) (0);
_winline3 = (int) (0);
_winline5 = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
// Reel 2 sits one reelSpacing to the right: 135 + 320 = 455.
startX = baseX+(1*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*rowStep));
cb:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.symbol1Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 1: {
sb.DrawTex2(mostCurrent.symbol2Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 2: {
sb.DrawTex2(mostCurrent.symbol3Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 3: {
sb.DrawTex2(mostCurrent.symbol4Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 4: {
sb.DrawTex2(mostCurrent.symbol5Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 5: {
sb.DrawTex2(mostCurrent.symbol6Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 6: {
sb.DrawTex2(mostCurrent.symbol7Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 7: {
sb.DrawTex2(mostCurrent.symbol8Texture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
case 8: {
sb.DrawTex2(mostCurrent.starTexture,(float) (nextX),y1,dest,dest);
if (true) break cb;
break; }
default: {
break; }
}
}
;
};
break; }
case 2: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent._reel3symbols.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
if (rs.zoom>70) { 
rs.zoom = (int) (0);
dest = 180;
rs.modalita = (int) (0);
_winline1 = (int) (0);
_winline2 = (int) (0);
_winline4 = (int) (0);
_winline3 = (int) (0);
_winline5 = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
// Reel 3 sits two spacings to the right: 135 + 640 = 775.
startX = baseX+(2*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*rowStep));
cc:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.symbol1Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 1: {
sb.DrawTex2(mostCurrent.symbol2Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 2: {
sb.DrawTex2(mostCurrent.symbol3Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 3: {
sb.DrawTex2(mostCurrent.symbol4Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 4: {
sb.DrawTex2(mostCurrent.symbol5Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 5: {
sb.DrawTex2(mostCurrent.symbol6Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 6: {
sb.DrawTex2(mostCurrent.symbol7Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 7: {
sb.DrawTex2(mostCurrent.symbol8Texture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
case 8: {
sb.DrawTex2(mostCurrent.starTexture,(float) (nextX),y1,dest,dest);
if (true) break cc;
break; }
default: {
break; }
}
}
;
};
break; }
case 3: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent._reel4symbols.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
// The last two strips end their zoom after 60 frames instead of 70.
if (rs.zoom>60) { 
rs.zoom = (int) (0);
dest = 180;
rs.modalita = (int) (0);
_winline1 = (int) (0);
_winline2 = (int) (0);
_winline4 = (int) (0);
_winline3 = (int) (0);
_winline5 = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX+(3*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*rowStep));
cd:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.symbol1Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 1: {
sb.DrawTex2(mostCurrent.symbol2Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 2: {
sb.DrawTex2(mostCurrent.symbol3Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 3: {
sb.DrawTex2(mostCurrent.symbol4Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 4: {
sb.DrawTex2(mostCurrent.symbol5Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 5: {
sb.DrawTex2(mostCurrent.symbol6Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 6: {
sb.DrawTex2(mostCurrent.symbol7Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 7: {
sb.DrawTex2(mostCurrent.symbol8Texture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
case 8: {
sb.DrawTex2(mostCurrent.starTexture,(float) (nextX),y1,dest,dest);
if (true) break cd;
break; }
default: {
break; }
}
}
;
};
break; }
case 4: {
savedY = a.getY();
for (i = (int) 0;i<=3;i++){
rs = new _typrullo();
rs.Initialize();
rs = (_typrullo)(mostCurrent._reel5symbols.Get(i));
symbol = rs.tipo;
if (rs.modalita==1) { 
rs.zoom = (int) (rs.zoom+1);
dest = 180+rs.zoom;
if (rs.zoom>60) { 
rs.zoom = (int) (0);
dest = 180;
rs.modalita = (int) (0);
_winline1 = (int) (0);
_winline2 = (int) (0);
_winline4 = (int) (0);
_winline3 = (int) (0);
_winline5 = (int) (0);
message = " SPIN REELS.... ";
};
}else {
dest = 180;
};
startX = baseX+(4*reelSpacing);
nextX = startX-(rs.zoom/(double)2);
y1 = (float) (a.getY()-(i*rowStep));
ce:
{
switch (BA.switchObjectToInt(symbol,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
sb.DrawTex2(mostCurrent.symbol1Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 1: {
sb.DrawTex2(mostCurrent.symbol2Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 2: {
sb.DrawTex2(mostCurrent.symbol3Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 3: {
sb.DrawTex2(mostCurrent.symbol4Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 4: {
sb.DrawTex2(mostCurrent.symbol5Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 5: {
sb.DrawTex2(mostCurrent.symbol6Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 6: {
sb.DrawTex2(mostCurrent.symbol7Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 7: {
sb.DrawTex2(mostCurrent.symbol8Texture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
case 8: {
sb.DrawTex2(mostCurrent.starTexture,(float) (nextX),y1,dest,dest);
if (true) break ce;
break; }
default: {
break; }
}
}
;
};
break; }
}
;
return "";
}

    /**
     * Every query and score update goes through this connection; _activity_create opens it when
     * the database file exists.
     */
    public static SQL _sqldb;
    /**
     * Height of one row and distance of each slide step; _lg_create sets it to 225.
     */
    public static int _symbolheight;
    public static boolean _resultchecked;
    /**
     * Above 0 it shows the overlays of every active line; bet changes and _startspin set it, and a
     * win or a bonus clears it.
     */
    public static int _showbetlines;
    /**
     * The Y every reel actor snaps back to before each slide; _lg_create sets it to 1350.
     */
    public static int _reelstarty;
    public Actions _actions = null;
    public Interpolation _interpolation = null;
    public List _reel1symbols = null;
    public List _reel2symbols = null;
    public List _reel3symbols = null;
    public lgSound _snd_stop = null;
    public lgSound _snd_win = null;
    public dbutils _dbutils = null;

    // Spin state of one reel
    public static class _typrulli {
        public boolean IsInitialized;
        /**
         * NumeroAttuale counts the steps done in this spin and numeroStep is the target; the reel
         * stops once the count reaches the target. stato is 1 when stopped and 0 while spinning,
         * and Rullo is the reel number 1 to 3.
         */
        public float NumeroAttuale;
        public int Rullo;
        public float numeroStep;
        public int stato;
        public float velocita;

        public void Initialize() {
            IsInitialized = true;
            numeroStep = 0.0F;
            NumeroAttuale = 0.0F;
            velocita = 0.0F;
            stato = 0;
            Rullo = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }


    /**
     * Takes the bet from the balance and gives each reel that is not held a random step count and
     * step duration; held reels keep stato 1 and don't move. The step ranges rise from reel 1 to
     * reel 3: 10 to 31, 20 to 41 and 25 to 46.
     */
    public static String _startspin() throws Exception {
        _typrulli reel1 = (_typrulli) mostCurrent._reelstates.Get(0);
        _typrulli reel2 = (_typrulli) mostCurrent._reelstates.Get(1);
        _typrulli reel3 = (_typrulli) mostCurrent._reelstates.Get(2);
        // These flags are set before the stopped test, so they change even when the spin is
        // refused because a reel is still moving. _spinning is set only once the reels start.
        _winline1 = 0;
        _winline2 = 0;
        _winline3 = 0;
        _showbetlines = 2;
        _resultchecked = false;
        // Only start when all three reels have stopped
        if (reel1.stato == 1 && reel2.stato == 1 && reel3.stato == 1) {
            _playsound(mostCurrent._snd_start);
            message = " SPINNING.. ";
            // The balance is reduced before the test, so a bet that brings it to exactly 0 counts
            // as game over. Example: balance 5 and bet 5 give 0, the balance resets to 100 and no
            // reel starts.
            if ((balance -= bet) <= 0.0) {
                message = "GAME OVER - PLAY TO RESTART.. ";
                balance = 100.0;
                return "";
            }
            _spinning = true;
            if (!_holdreel1) {
                reel1.stato = 0;
                reel1.NumeroAttuale = 0.0F;
                // The upper bound of Rnd is exclusive, so this gives 10 to 31 steps.
                reel1.numeroStep = Common.Rnd(10, 32);
                double speed = Common.Rnd(110, 120);
                // 110 to 119 becomes a step duration of 0.110 to 0.119 s.
                reel1.velocita = (float) (speed / 1000.0);
            }
            if (!_holdreel2) {
                reel2.stato = 0;
                reel2.NumeroAttuale = 0.0F;
                reel2.numeroStep = Common.Rnd(20, 42);
                double speed = Common.Rnd(100, 130);
                reel2.velocita = (float) (speed / 1000.0);
            }
            if (!_holdreel3) {
                reel3.stato = 0;
                reel3.NumeroAttuale = 0.0F;
                reel3.numeroStep = Common.Rnd(25, 47);
                double speed = Common.Rnd(110, 120);
                reel3.velocita = (float) (speed / 1000.0);
            }
        }
        return "";
    }

    /**
     * One step of reel 1: once the target count is reached it marks the reel stopped and plays the
     * stop sound once; otherwise it shifts the strip by one entry and starts a single slide of one
     * row.
     */
    public static String _stepreel1() throws Exception {
        _typrulli reel = (_typrulli) main.mostCurrent._reelstates.Get(0);
        if (reel.NumeroAttuale >= reel.numeroStep) {
            if (reel.stato != 1) {
                _playsound(main.mostCurrent._snd_stop);
                reel.stato = 1;
            }
        } else {
            // Rotate the symbols: last one moves to the top
            List list = main.mostCurrent._reel1symbols;
            _typrullo symbol = (_typrullo) list.Get(list.getSize() - 1);
            main.mostCurrent._reel1symbols.InsertAt(0, symbol);
            List list1 = main.mostCurrent._reel1symbols;
            list1.RemoveAt(list1.getSize() - 1);
            reel.NumeroAttuale += 1.0F;
            double d;
            float slowdown;
            // Ease in over the first steps and out over the last ones
            if (reel.NumeroAttuale <= 5.0F) {
                d = reel.NumeroAttuale;
                // Example with velocita 0.115 and numeroStep 20: step 1 lasts 0.115 - 1/140, about
                // 0.108 s; steps 6 to 14 last 0.065 s; step 17 has d = 3 and lasts about 0.094 s;
                // step 20 lasts the full 0.115 s.
                slowdown = (float) (d / 140.0);
            } else if (!(reel.NumeroAttuale >= reel.numeroStep - 5.0F)) {
                slowdown = 0.05F;
            } else {
                d = reel.numeroStep - reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            }
            // The actor snaps back to its start height just after the list shift, so the symbols
            // stay where they were drawn before the new slide begins.
            main.mostCurrent.reelActors[0].setY(_reelstarty);
            // Clearing first leaves exactly one slide on the actor, which _lg_render relies on
            // when it waits for HasActions to turn false.
            main.mostCurrent.reelActors[0].clearActions();
            Actor actor = mostCurrent.reelActors[0];
            float distance = -_symbolheight;
            float duration = reel.velocita - slowdown;
            actor.addAction(Actions.MoveBy3(0.0F, distance, duration, Interpolation.linear));
        }
        return "";
    }

    /**
     * Same steps as _stepreel1, for strip 2 and actor 1.
     */
    public static String _stepreel2() throws Exception {
        _typrulli reel = (_typrulli) main.mostCurrent._reelstates.Get(1);
        if (reel.NumeroAttuale >= reel.numeroStep) {
            if (reel.stato != 1) {
                _playsound(main.mostCurrent._snd_stop);
                reel.stato = 1;
            }
        } else {
            List list = main.mostCurrent._reel2symbols;
            _typrullo symbol = (_typrullo) list.Get(list.getSize() - 1);
            main.mostCurrent._reel2symbols.InsertAt(0, symbol);
            List list1 = main.mostCurrent._reel2symbols;
            list1.RemoveAt(list1.getSize() - 1);
            reel.NumeroAttuale += 1.0F;
            double d;
            float slowdown;
            if (reel.NumeroAttuale <= 5.0F) {
                d = reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            } else if (!(reel.NumeroAttuale >= reel.numeroStep - 5.0F)) {
                slowdown = 0.05F;
            } else {
                d = reel.numeroStep - reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            }
            main.mostCurrent.reelActors[1].setY(_reelstarty);
            main.mostCurrent.reelActors[1].clearActions();
            Actor actor = mostCurrent.reelActors[1];
            float distance = -_symbolheight;
            float duration = reel.velocita - slowdown;
            actor.addAction(Actions.MoveBy3(0.0F, distance, duration, Interpolation.linear));
        }
        return "";
    }

    /**
     * Same steps as _stepreel1, for strip 3 and actor 2.
     */
    public static String _stepreel3() throws Exception {
        _typrulli reel = (_typrulli) main.mostCurrent._reelstates.Get(2);
        if (reel.NumeroAttuale >= reel.numeroStep) {
            if (reel.stato != 1) {
                _playsound(main.mostCurrent._snd_stop);
                reel.stato = 1;
            }
        } else {
            List list = main.mostCurrent._reel3symbols;
            _typrullo symbol = (_typrullo) list.Get(list.getSize() - 1);
            main.mostCurrent._reel3symbols.InsertAt(0, symbol);
            List list1 = main.mostCurrent._reel3symbols;
            list1.RemoveAt(list1.getSize() - 1);
            reel.NumeroAttuale += 1.0F;
            double d;
            float slowdown;
            if (reel.NumeroAttuale <= 5.0F) {
                d = reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            } else if (!(reel.NumeroAttuale >= reel.numeroStep - 5.0F)) {
                slowdown = 0.05F;
            } else {
                d = reel.numeroStep - reel.NumeroAttuale;
                slowdown = (float) (d / 140.0);
            }
            main.mostCurrent.reelActors[2].setY(_reelstarty);
            main.mostCurrent.reelActors[2].clearActions();
            Actor actor = mostCurrent.reelActors[2];
            float distance = -_symbolheight;
            float duration = reel.velocita - slowdown;
            actor.addAction(Actions.MoveBy3(0.0F, distance, duration, Interpolation.linear));
        }
        return "";
    }

    /**
     * Scores the active lines on the first three strips, marks winning symbols to zoom, starts the
     * bonus when a type 8 sits on the middle reel of a scored row, clears the holds, pays the win
     * and writes balance, date and bet to the Punteggio row with Id 1.
     */
    public static String _checkwin() throws Exception {
        // Every settled spin grants two holds for the next one.
        holdCount = 2;
        _winline1 = 0;
        _winline2 = 0;
        _winline3 = 0;
        // Middle row
        // Row 1 of each list is the middle row, which is always scored whatever the bet.
        _typrullo middle1 = (_typrullo) main.mostCurrent._reel1symbols.Get(1);
        _typrullo middle2 = (_typrullo) main.mostCurrent._reel2symbols.Get(1);
        _typrullo middle3 = (_typrullo) main.mostCurrent._reel3symbols.Get(1);
        double win;
        if (middle1.tipo == middle2.tipo && middle2.tipo == middle3.tipo) {
            middle1.modalita = 1;
            middle2.modalita = 1;
            middle3.modalita = 1;
            _winline1 = 1;
            win = _getpayout(middle3.tipo) + 0.0;
        } else {
            win = 0.0;
        }
        _typrullo bottom2 = null;
        _typrullo top2;
        // Top row
        if (bet >= 2.0) {
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(0);
            top2 = (_typrullo) main.mostCurrent._reel2symbols.Get(0);
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(0);
            if (first.tipo == top2.tipo && top2.tipo == third.tipo) {
                first.modalita = 1;
                top2.modalita = 1;
                third.modalita = 1;
                _winline2 = 1;
                win += _getpayout(third.tipo);
            }
        } else {
            // top2 stays null below bet 2; the bonus test reads it only after bet >= 2.0, and &&
            // stops before reaching it.
            top2 = null;
        }
        // Bottom row
        if (bet >= 3.0) {
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(2);
            bottom2 = (_typrullo) main.mostCurrent._reel2symbols.Get(2);
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(2);
            if (first.tipo == bottom2.tipo && bottom2.tipo == third.tipo) {
                first.modalita = 1;
                bottom2.modalita = 1;
                third.modalita = 1;
                _winline3 = 1;
                win += _getpayout(third.tipo);
            }
        }
        // Rising diagonal
        if (bet >= 4.0) {
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(2);
            _typrullo second = (_typrullo) main.mostCurrent._reel2symbols.Get(1);
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(0);
            if (first.tipo == second.tipo && second.tipo == third.tipo) {
                first.modalita = 1;
                second.modalita = 1;
                third.modalita = 1;
                _winline4 = 1;
                win += _getpayout(third.tipo);
            }
        }
        // Falling diagonal
        if (bet >= 5.0) {
            _typrullo first = (_typrullo) main.mostCurrent._reel1symbols.Get(0);
            _typrullo second = (_typrullo) main.mostCurrent._reel2symbols.Get(1);
            _typrullo third = (_typrullo) main.mostCurrent._reel3symbols.Get(2);
            if (first.tipo == second.tipo && second.tipo == third.tipo) {
                first.modalita = 1;
                second.modalita = 1;
                third.modalita = 1;
                _winline5 = 1;
                win += _getpayout(third.tipo);
            }
        }
        if (_winline1 > 0 || _winline2 > 0 || _winline3 > 0) {
            _showbetlines = 0;
        }
        // Symbol 8 on the middle reel of an active line starts the bonus
        int bonus;
        if (middle2.tipo == 8) {
            middle2.modalita = 1;
            bonus = 1;
        } else {
            bonus = 0;
        }
        if (bet >= 2.0 && top2.tipo == 8) {
            top2.modalita = 1;
            bonus = 1;
        }
        if (bet >= 3.0 && bottom2.tipo == 8) {
            bottom2.modalita = 1;
            bonus = 1;
        }
        if (bonus == 1) {
            animating = true;
            bannerSize = 10.0;
            _showbetlines = 0;
        }
        _holdreel1 = false;
        _holdreel2 = false;
        _holdreel3 = false;
        // The ad counter grows on every settled spin, won or lost.
        if (win > 0.0) {
            message = " YOU WON $" + BA.NumberToString(win) + " ";
            balance += win;
            _playsound(main.mostCurrent._snd_win);
            _adcounter++;
        } else {
            message = " SPIN REELS...";
            _adcounter++;
        }
        // Save the score record
        Map map = new Map();
        map.Initialize();
        // This map is the filter that picks the row with Id 1 for each of the three updates.
        map.Put("Id", 1);
        DateTime.setDateFormat("dd/MM/yyyy");
        String today = DateTime.Date(DateTime.getNow());
        dbutils._updaterecord(mostCurrent.activityBA, _sqldb, "Punteggio", "coins", balance, map);
        dbutils._updaterecord(mostCurrent.activityBA, _sqldb, "Punteggio", "Data", today, map);
        dbutils._updaterecord(mostCurrent.activityBA, _sqldb, "Punteggio", "bet", bet, map);
        // CallSubDelayed queues the ad check instead of running it inside the frame that called
        // _checkwin.
        Common.CallSubDelayed(processBA, getObject(), "iad_ReceiveAd");
        return "";
    }

    public static void _complete(boolean finished) throws Exception {}

    /**
     * The gesture handlers here and below do nothing and return false, leaving their events
     * unconsumed; all game input goes through _ip_touchup.
     */
    public static boolean _gd_fling(float velocityX, float velocityY) throws Exception {
        return false;
    }
	static boolean afterFirstLayout;
	BALayout layout;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;

	public static boolean _gd_longpress(float x, float y) throws Exception {
		return false;
	}

	public static boolean _gd_pan(float x, float y, float deltaX, float deltaY) throws Exception {
		return false;
	}

	public static boolean _gd_panstop(float x, float y, int pointer) throws Exception {
		return false;
	}

	public static boolean _gd_pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) throws Exception {
		return false;
	}

	public static String _gd_pinchstop() throws Exception {
		return "";
	}

	public static boolean _gd_tap(float x, float y, int count) throws Exception {
		return false;
	}

	public static boolean _gd_touchdown(float x, float y, int pointer) throws Exception {
		return false;
	}

	public static boolean _gd_zoom(float initialDistance, float distance) throws Exception {
		return false;
	}

	/**
	 * Key events from the input processor are ignored; the back key is handled through onKeyDown
	 * and _activity_keypress.
	 */
	public static boolean _ip_keydown(int keyCode) throws Exception {
		return false;
	}

	public static boolean _ip_keytyped(char character) throws Exception {
		return false;
	}

	public static boolean _ip_keyup(int keyCode) throws Exception {
		return false;
	}

	public static boolean _ip_touchdown(int screenX, int screenY, int pointer) throws Exception {
		return false;
	}

	public static boolean _ip_touchdragged(int screenX, int screenY, int pointer) throws Exception {
		return false;
	}

	public static String _lg_resume() throws Exception {
		return "";
	}

	/**
	 * Target of the mobileads_ready event, which the consent resumable also waits on through
	 * WaitFor.
	 */
	public static void _mobileads_ready() throws Exception {}


	// Initializes the mobile ads SDK, asks for consent where needed and then loads the interstitial ad.
	public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
		AdViewWrapper.MobileAdsWrapper _m = null;
		boolean _success = false;
		main parent;

		public ResumableSub_CheckConsentAndAddAds(main parent) {
			this.parent = parent;
		}

		/**
		 * States: 0 starts the ads SDK and waits for mobileads_ready, then resumes in 8 and goes
		 * to 1; 1 asks for consent information when the state is UNKNOWN or REQUIRED (3, then 9,
		 * then 4); 4 shows the form when consent is REQUIRED and a form is available (6, then 10,
		 * then 7); 7 logs and loads the interstitial, ending the flow.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_m = new AdViewWrapper.MobileAdsWrapper();
						// The state after the wait is stored before returning; when the event
						// arrives, resume runs again with result holding the event's parameters.
						Common.WaitFor("mobileads_ready", main.processBA, this, _m.Initialize(main.processBA));
						state = 8;
						return;
					case 1:
						state = 4;
						if (main.adsHelper._getconsentstate().equals("UNKNOWN")
								|| main.adsHelper._getconsentstate().equals("REQUIRED")) {
							state = 3;
						}
						break;
					case 3:
						state = 4;
						Common.WaitFor("complete", main.processBA, this, main.adsHelper._requestconsentinformation(false));
						state = 9;
						return;
					case 4:
						state = 7;
						if (main.adsHelper._getconsentstate().equals("REQUIRED") && main.adsHelper._getconsentformavailable()) {
							state = 6;
						}
						break;
					case 6:
						state = 7;
						Common.WaitFor("complete", main.processBA, this, main.adsHelper._showconsentform());
						state = 10;
						return;
					case 7:
						state = -1;
						Common.LogImpl("2327696", "Consent: " + main.adsHelper._getconsentstate(), 0);
						// The interstitial is initialized with the event prefix iad before LoadAd,
						// so its events reach the _iad_ handlers.
						main.mostCurrent.interstitialAd.Initialize(main.mostCurrent.activityBA, "iad",
								"ca-app-pub-0000000000000000/0000000000");
						main.mostCurrent.interstitialAd.LoadAd(main.mostCurrent.activityBA);
						break;
					case 8:
						state = 1;
						// -65281 is opaque magenta
						Common.LogImpl("2327684", "After MobileAds_Ready", -65281);
						break;
					case 9:
						state = 4;
						// _success is stored, and the flow goes on in the same way whatever its
						// value.
						_success = (Boolean) result[0];
						break;
					case 10:
						state = 7;
						_success = (Boolean) result[0];
						break;
					default:
						break;
				}
			}
		}
	}



	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies its measured size
	 * into its layout params and runs afterFirstLayout once; it stops without acting if no
	 * activity is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Raises the event named eventName + _click with the item's title, and returning true marks
	 * the click handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; a false result on the
		 * back key finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}

	/**
	 * The weak reference keeps a posted message from holding a finished activity; activity_resume
	 * is raised only if that activity is still mostCurrent, which is checked again after logging.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

	/**
	 * Sets mostCurrent, creates processBA for the first instance of the process, installs a
	 * BALayout and leaves the real setup to afterFirstLayout through WaitForLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, main.class);
		}
		afterFirstLayout = false;
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Runs in this order: activityBA, the activity wrapper, process globals, globals,
	 * activity_create and then activity_resume. The second mostCurrent check skips the resume if
	 * another instance took over during create.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, main.class);
		_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), layout);
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
	}

	/**
	 * activityBA is null until the first layout, so the first resume comes from afterFirstLayout
	 * rather than from here.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		processBA.setActivityPaused(true);
		// isFinishing is passed as userClosed to _activity_pause.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		HandleKeyDelayed handleKey = new HandleKeyDelayed();
		// The back key is handled once this returns, so that the exit question can wait for its answer.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleKey.kc = keyCode;
			BA.handler.post(handleKey);
			return true;
		}
		// Keys other than back go through activity_keypress at once, and unconsumed ones get the
		// default handling.
		if (handleKey.runDirectly(keyCode))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The class passed to CallSubDelayed in _checkwin as the module that holds iad_ReceiveAd.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
}
