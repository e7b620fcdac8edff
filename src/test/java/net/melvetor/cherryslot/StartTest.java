/*
 * Tests start-up on a new or a stored database, the back key, and pausing. Most tests use
 * Game.start. The stored-data test instead builds the activity step by step, so it can hook the
 * LG_Create event and change the rows before the game reads them. The back-key test clicks the
 * dialog from a posted task, because the dialog only exists once the key has been handled. The
 * pause test reads the wake lock and LibGDX's frame count to see that the game stops and resumes
 * with the activity.
 */
package net.melvetor.cherryslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.KeyEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensTheSlotScreenOnANewDatabase() throws Exception {
        Game.start();
        assertEquals(1, main.gameState);
        // Shows the start message, 100 coins and a bet of 1.
        assertTrue(Game.texts().containsAll(java.util.List.of(" HIT START TO PLAY ", "$ 100", "1")));
        assertEquals(100.0, main.balance, 0);
        assertEquals(1.0, main.bet, 0);
        // A new database gets one settings row with audio on, one score row with Id 1, 100 coins
        // and bet 1, and no Estratti rows.
        Cursor settings = Game.query("SELECT Audio FROM Impostazioni");
        assertEquals(1, settings.getCount());
        assertEquals(1, settings.getInt(0));
        Cursor score = Game.query("SELECT Id, coins, bet FROM Punteggio");
        assertEquals(1, score.getCount());
        assertEquals(1, score.getInt(0));
        assertEquals(100, score.getInt(1));
        assertEquals(1, score.getInt(2));
        assertEquals(0, Game.query("SELECT COUNT(*) FROM Estratti").getInt(0));
    }

    @Test
    public void loadsTheStoredSettingsAndScore() throws Exception {
        Game.newProcess();
        // The activity is only created, so the hook can be registered before the later lifecycle
        // steps.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).create();
        // The stored rows are written when the database has been made and the game is about to be created.
        Common.WaitFor("LG_Create", main.processBA, new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) throws Exception {
                main._sqldb.ExecNonQuery("UPDATE Impostazioni SET Audio = 0");
                main._sqldb.ExecNonQuery("INSERT INTO Punteggio (coins, bet) VALUES (0, 2)");
                main._lg_create();
            }
        }, null);
        controller.start().postCreate(null).resume().visible();
        Game.idle(100);
        assertFalse(main.audioEnabled);
        // The stored 0 coins start again at 100, while the stored bet of 2 is kept.
        assertEquals(100.0, main.balance, 0);
        assertEquals(2.0, main.bet, 0);
        Game.tap(900, 400);
        Game.spinToEnd();
        // With audio off, a whole spin plays no sound.
        assertTrue(lgSound.played.isEmpty());
    }

    @Test
    public void backKeyPausesTheReelsAndAsks() throws Exception {
        main activity = Game.start().get();
        // Starts a spin, so the check can see whether the dialog stops the reels.
        Game.tap(900, 400);
        for (String answer : new String[]{"no", "yes"}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            final boolean[] reelsStill = {false};
            BA.handler.post(() -> {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("Exit Cherry SLOT?", shadowOf(dialog).getMessage().toString());
                // The reels count as still when the first reel's actor has no actions and the
                // second reel stands at x 100.
                reelsStill[0] = !main.mostCurrent.reelActors[0].HasActions() && main.mostCurrent.reelActors[1].getX() == 100;
                dialog.getButton(answer.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            });
            Game.idle(50);
            assertTrue(reelsStill[0]);
            // "No" keeps the activity running, and "yes" finishes it.
            assertEquals(answer.equals("yes"), activity.isFinishing());
        }
    }

    @Test
    public void pausesAndResumesTheGameWithTheActivity() throws Exception {
        ActivityController<main> controller = Game.start();
        // The wake lock is held while the game runs and released on pause.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        int frames = LibGDX.current.frames;
        Game.idle(500);
        // No frames are drawn while the activity is paused.
        assertEquals(frames, LibGDX.current.frames);
        controller.resume();
        Game.idle(500);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // More than 20 frames are drawn in the 500 ms after resume.
        assertTrue(LibGDX.current.frames > frames + 20);
    }
}
