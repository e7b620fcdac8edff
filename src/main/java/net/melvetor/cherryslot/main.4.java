package net.melvetor.cherryslot;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.input.lgGestureDetector;
import anywheresoftware.b4a.libgdx.input.lgInputProcessor;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;
import anywheresoftware.b4a.objects.collections.List;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Activity that hosts the LibGDX slot game. The game state lives in static fields reached through
 * mostCurrent, so it belongs to the class rather than to any one activity instance.
 */
public class main extends Activity implements B4AActivity {
    // ==================== LIBGDX CORE RESOURCES ====================
    public static main mostCurrent;
    public LibGDX game = null;
    public static BA processBA;

    // ==================== INPUT HANDLING ====================
    public lgInputProcessor inputProcessor = null;
    public lgGestureDetector gestureDetector = null;

    // ==================== GRAPHICS RESOURCES ====================
    public lgBitmapFont bitmapFont = null;
    public lgSpriteBatch spriteBatch = null;
    public lgStage stage = null;

    // ==================== AUDIO RESOURCES ====================
    public lgSound _snd_start = null;

    // ==================== UI ELEMENTS ====================

    public lgTexture bonusTexture = null;
    public lgTexture backgroundTexture = null;
    public lgTexture frameTexture = null;
    public lgTexture buttonTexture = null;
    public lgTexture buttonTexture2 = null;
    public lgTexture chestFull = null;
    public lgTexture buttonPressedTexture = null;
    public lgTexture jackpotTexture = null;

    // ==================== SLOT MACHINE COMPONENTS ====================
    public static int baseX;
    public static int holdCount;
    public Actor[] reelActors = null;
    public static int levelIndex;

    // ==================== SLOT SYMBOLS ====================
    public lgTexture lampTexture = null;         // slot/i1.png
    public lgTexture cherryTexture = null;       // slot/i2.png
    public lgTexture lemonTexture = null;        // slot/i3.png
    public lgTexture orangeTexture = null;       // slot/i4.png
    public lgTexture plumTexture = null;         // slot/i5.png
    public lgTexture barTexture = null;          // slot/i6.png
    public lgTexture digitTextureA = null;       // slot/i7.png
    public lgTexture bellTexture = null;         // slot/i8.png
    public lgTexture digitTextureC = null;       // slot/stella.png

    // ==================== REEL SYMBOL LISTS ====================
    public static int lineCount2;
    public static boolean autoStop;
    public static int bellCount;
    public static int cherryCount;
    public List column1Symbols = null;
    public List column2Symbols = null;
    public List bottomList = null;
    public List historyList = null;
    public List menuList = null;
    public List betList = null;
    public static int bonusLevel;
    public static float scaleFactor;

    // ==================== GAME ANIMATION ====================
    public lgTexture animTexture = null;

    // ==================== UI CONTROL TEXTURES ====================
    public lgTexture helpTexture = null;
    public lgTexture optionsTexture = null;
    public lgTexture forward = null;
    public lgTexture exitTexture = null;
    public lgTexture frameTextureB = null;
    public lgTexture frameTextureD = null;
    public lgTexture frameTextureE = null;

    // ==================== BONUS WHEEL TEXTURES ====================
    public lgTexture cherryTexture2 = null;      // slot/1.png
    public lgTexture bellTexture2 = null;        // slot/2.png
    public lgTexture helpTexture2 = null;        // slot/3.png
    public lgTexture barTexture2 = null;         // slot/4.png
    public lgTexture flashTexture = null;        // slot/5.png

    // ==================== LEVEL TEXTURES ====================
    public lgTexture dimTexture = null;
    public lgTexture levelTwoTexture = null;

    // ==================== GAME STATE ====================
    public static int gameState;

    // ==================== TIMING & ANIMATION VARIABLES ====================
    public static boolean bonusActive2;
    public static boolean gameOver;
    public static boolean jackpotHit;
    public static boolean animating;

    // ==================== GAME LOGIC VARIABLES ====================
    public static boolean autoPlay;

    // ==================== AUDIO & UI STATES ====================
    public static boolean audioEnabled;
    public static boolean blinkOn;
    public static String message = "";

    // ==================== BET & BALANCE SYSTEM ====================
    public static double bet;
    public static double balance;

    public static int betAmount;

    public static boolean blinkEnabled;

    /**
     * Loads every texture, font and sound, places the reels and resets the game state. Every field
     * is reached through mostCurrent, which must point to the live activity when this runs.
     */
    public static String _lg_create() throws Exception {
        // Load and initialize all required textures for the slot machine
        mostCurrent.inputProcessor.Initialize(processBA,"IP");
        mostCurrent.gestureDetector.Initialize(processBA,"GD");
        mostCurrent.spriteBatch.Initialize();
        mostCurrent.backgroundTexture.Initialize("sfondo.png");
        mostCurrent.buttonPressedTexture.Initialize("tesori/aperto.png");
        mostCurrent.buttonTexture.Initialize("tesori/chiuso.png");
        mostCurrent.chestFull.Initialize("tesori/pieno.png");
        mostCurrent.cabinetTexture.Initialize("tesori/fondo.png");
        mostCurrent.frameTexture.Initialize("ruota/ruota1024.png");
        mostCurrent.buttonTexture2.Initialize("ruota/cornice.png");
        mostCurrent.jackpotTexture.Initialize("slot/reel_overlay.png");

        // gameState starts at 1 on every create, whatever it held before.
        mostCurrent.gameState = (int) (1);
        mostCurrent.lampTexture.Initialize("slot/i1.png");
        mostCurrent.cherryTexture.Initialize("slot/i2.png");
        mostCurrent.lemonTexture.Initialize("slot/i3.png");
        mostCurrent.orangeTexture.Initialize("slot/i4.png");
        mostCurrent.plumTexture.Initialize("slot/i5.png");
        mostCurrent.barTexture.Initialize("slot/i6.png");
        mostCurrent.digitTextureA.Initialize("slot/i7.png");
        mostCurrent.bellTexture.Initialize("slot/i8.png");
        mostCurrent.digitTextureC.Initialize("slot/stella.png");
        mostCurrent.animTexture.Initialize("slot/bonus.png");

        mostCurrent.helpTexture.Initialize("slot/play.png");
        mostCurrent.optionsTexture.Initialize("slot/playv.png");
        mostCurrent.forward.Initialize("slot/avanti.png");
        mostCurrent.frameTextureB.Initialize("slot/stop.png");
        mostCurrent.frameTextureD.Initialize("slot/stopv.png");
        mostCurrent.frameTextureE.Initialize("slot/pausa.png");
        mostCurrent.exitTexture.Initialize("slot/punta.png");

        mostCurrent.cherryTexture2.Initialize("slot/1.png");
        mostCurrent.bellTexture2.Initialize("slot/2.png");
        mostCurrent.helpTexture2.Initialize("slot/3.png");
        mostCurrent.barTexture2.Initialize("slot/4.png");
        mostCurrent.flashTexture.Initialize("slot/5.png");

        mostCurrent.dimTexture.Initialize("slot/uno.png");
        mostCurrent.levelTwoTexture.Initialize("slot/due.png");
        mostCurrent.levelThreeTexture.Initialize("slot/tre.png");
        mostCurrent.cloudTexture.Initialize("slot/quattro.png");
        mostCurrent.levelFiveTexture.Initialize("slot/cinque.png");

        mostCurrent.bonusTexture.Initialize("slot/rullo1.png");

        mostCurrent.backgroundTexture2.Initialize("slot/reels_bg.png");

        mostCurrent.frameTexture2.Initialize("slot/punteggio.png");

        mostCurrent.stopTexture.Initialize("slot/line.png");

        mostCurrent.autoTexture.Initialize("slot/hold1.png");
        mostCurrent.bellWinTexture.Initialize("slot/hold2.png");
        mostCurrent.betPlusTexture.Initialize("slot/hold3.png");
        mostCurrent.betMinusTexture.Initialize("slot/spin1.png");
        mostCurrent.backArrowTexture.Initialize("slot/spin2.png");
        mostCurrent.loseTexture.Initialize("Cherry.png");

        lgFontGenerator FontGen = new lgFontGenerator();
        // Only the listed characters are rendered into each generated font, so text drawn with
        // bigFont or numberFont must stay within its set. bigFont, for example, has no "A".
        mostCurrent.bigFont = FontGen.CreateFont("font/lcd.ttf",65,"0123456789.,% -$CoieBETVNODstnmr:");
        mostCurrent.numberFont = FontGen.CreateFont("font/famirids.ttf",80,"0123456789.,% -ABCDEFGHILMNOPQRSTUVWXYZqwertyuiopasdfghjklzxcvbnm;:");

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

        mostCurrent.betAmount = (int) (0);
        // levelIndex, holdCount and baseX feed the reel loop below and must be assigned before it
        // runs.
        mostCurrent.levelIndex = (int) (1350);
        mostCurrent.holdCount = (int) (225);
        // The stage has to be initialized before the loop adds actors to it.
        mostCurrent.stage.Initialize(processBA,"");

        mostCurrent.baseX = (int) (135);
        mostCurrent.bonusLevel = (int) (320);

        // Three reel actors placed side by side on the stage
        {
            final int step = 1;
            final int limit = (int) (2);
            // Runs for i_key = 0, 1 and 2 because the limit is inclusive, so reelActors must hold
            // at least three elements. With baseX 135 and holdCount 225, the actors land at x =
            // 360, 585 and 810, all at y = 1350.
            for (int i_key = (int) (0) ; (step > 0 && i_key <= limit) || (step < 0 && i_key >= limit) ; i_key += step) {
                // All three actors share the event prefix "Rullo", so a handler has to tell them
                // apart by name or tag.
                mostCurrent.reelActors[i_key].Initialize(processBA,"Rullo");
                mostCurrent.reelActors[i_key].setName("Rullo"+BA.NumberToString(i_key));
                mostCurrent.reelActors[i_key].setHeight((float) (50));
                mostCurrent.reelActors[i_key].setWidth((float) (50));
                // The multiplier is i_key+1, so even the first reel sits one full holdCount to the
                // right of baseX.
                mostCurrent.reelActors[i_key].setX((float) (mostCurrent.baseX+(mostCurrent.holdCount*(i_key+1))));
                mostCurrent.reelActors[i_key].setY((float) (mostCurrent.levelIndex));
                // The tag carries the reel index (0 to 2) as a boxed Integer, and the name repeats
                // it as "Rullo0" to "Rullo2". Both are set before the actor joins the stage.
                mostCurrent.reelActors[i_key].setTag((Object)(i_key));
                mostCurrent.stage.AddActor((com.badlogic.gdx.scenes.scene2d.Actor)(mostCurrent.reelActors[i_key]));
            }
        };
        // All six lists start empty on every create and are initialized before _fillLists and
        // _setupRollers are called.
        mostCurrent.column1Symbols.Initialize();
        mostCurrent.column2Symbols.Initialize();
        mostCurrent.bottomList.Initialize();
        mostCurrent.historyList.Initialize();
        mostCurrent.menuList.Initialize();
        mostCurrent.betList.Initialize();
        mostCurrent.scaleFactor = (float) (1);
        _fillLists();
        mostCurrent.bitmapFont.Initialize2(mostCurrent.game.Files().internal("font/moonflower.fnt"));
        // Every glyph drawn with bitmapFont comes out at twice its loaded size.
        mostCurrent.bitmapFont.Scale((float) (2));
        _setupRollers();
        // These are the defaults for a new session: balance 100, bet 1, betAmount 0, no auto play
        // and sound on.
        mostCurrent.autoPlay = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.gameOver = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.jackpotHit = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.blinkEnabled = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent.blinkOn = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent.autoStop = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.bonusActive2 = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.cherryCount = (int) (0);
        mostCurrent.bellCount = (int) (0);
        mostCurrent.lineCount2 = (int) (0);
        mostCurrent.balance = (double) (100);
        mostCurrent.audioEnabled = anywheresoftware.b4a.keywords.Common.True;
        mostCurrent.bet = (double) (1);
        mostCurrent.animating = anywheresoftware.b4a.keywords.Common.False;
        mostCurrent.message = " HIT START TO PLAY ";
        // _loadsettings runs last, after every default above, so any value it assigns replaces the
        // default rather than being overwritten by it.
        _loadsettings();
        return "";
    }
    /**
     * Releases the stage, the sounds and the textures in roughly the same groups they were loaded
     * in.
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
        mostCurrent.buttonPressedTexture.dispose();
        mostCurrent.buttonTexture.dispose();
        mostCurrent.chestFull.dispose();
        mostCurrent.cabinetTexture.dispose();
        mostCurrent.frameTexture.dispose();
        mostCurrent.buttonTexture2.dispose();
        mostCurrent.jackpotTexture.dispose();

        mostCurrent.lampTexture.dispose();
        mostCurrent.cherryTexture.dispose();
        mostCurrent.lemonTexture.dispose();
        mostCurrent.orangeTexture.dispose();
        mostCurrent.plumTexture.dispose();
        mostCurrent.barTexture.dispose();
        mostCurrent.digitTextureA.dispose();
        mostCurrent.bellTexture.dispose();
        mostCurrent.digitTextureC.dispose();
        mostCurrent.animTexture.dispose();

        mostCurrent.helpTexture.dispose();
        mostCurrent.optionsTexture.dispose();
        mostCurrent.forward.dispose();
        mostCurrent.frameTextureB.dispose();
        mostCurrent.frameTextureD.dispose();
        mostCurrent.frameTextureE.dispose();
        mostCurrent.exitTexture.dispose();

        mostCurrent.cherryTexture2.dispose();
        mostCurrent.bellTexture2.dispose();
        mostCurrent.helpTexture2.dispose();
        mostCurrent.barTexture2.dispose();
        mostCurrent.flashTexture.dispose();

        mostCurrent.dimTexture.dispose();
        mostCurrent.levelTwoTexture.dispose();
        mostCurrent.levelThreeTexture.dispose();
        mostCurrent.cloudTexture.dispose();
        mostCurrent.levelFiveTexture.dispose();

        mostCurrent.bonusTexture.dispose();
        mostCurrent.backgroundTexture2.dispose();
        mostCurrent.loseTexture.dispose();

        return "";
    }
    /**
     * Pausing only resets the reels. Nothing loaded in _lg_create is disposed here.
     */
    public static String _lg_pause() throws Exception {
        _resetreels();
        return "";
    }
}
