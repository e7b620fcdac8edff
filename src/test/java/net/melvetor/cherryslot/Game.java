/*
 * Drives main under Robolectric as the device and the player would. start builds the activity
 * after newProcess has wiped main's static fields. idle advances the paused main looper, so LibGDX
 * frames and timers run. tap turns virtual game coordinates into touch events. The reading helpers
 * look at main's reel lists and at LibGDX.lastFrame, which records what the most recent frame
 * drew. So every check on the screen needs at least one idle after the action it follows. settle
 * writes symbols straight into the reel lists and flags a spin, so the next frame scores them as
 * if the reels had stopped there.
 */
package net.melvetor.cherryslot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the device and the player for the game: starts main as Android does, runs time, taps and reads the screen. */
final class Game {
    private Game() {
    }

    /** Starts main in a fresh process, lets its game view be created and draw a frame. */
    static ActivityController<main> start() throws Exception {
        newProcess();
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        // 100 ms lets the game view be created and draw its first frame before any test reads it.
        idle(100);
        return controller;
    }

    /** Forgets what the last test's process kept in main's static fields, as a new process would. */
    static void newProcess() throws Exception {
        for (Field f : main.class.getDeclaredFields()) {
            // Only static fields are reset, because they outlive the activity from one test to the
            // next within the same JVM.
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            Class<?> type = f.getType();
            // Strings become empty, the primitive types listed get their zero, and every other
            // type becomes null.
            Object value = type == String.class ? "" : type == boolean.class ? (Object) false : type == int.class ? (Object) 0
                    : type == float.class ? (Object) 0f : type == double.class ? (Object) 0.0 : null;
            f.set(null, value);
        }
        // isFirst is set true so that main starts as it does on a first launch.
        main.isFirst = true;
        // Clears the sound log, so each test counts only its own sounds.
        lgSound.played.clear();
    }

    static void idle(long milliseconds) {
        // Runs every looper task and frame that falls due within the span, moving the clock
        // forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Touches the game's view at virtual x, y (y upwards, 1080 x 1980) and lets go. */
    static void tap(float x, float y) {
        View view = main.mostCurrent.gdxView.getObject();
        // Flips y, because Android's y grows downward. Example: on a 540 x 990 view, virtual (900,
        // 400) becomes px 450, py 1580 × 990 / 1980 = 790.
        float px = x * view.getWidth() / 1080f, py = (1980f - y) * view.getHeight() / 1980f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up come at the same instant and place, so the game sees a tap with no drag.
            MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // idle(0) runs the tasks already due, so the tap has been handled when this returns.
        idle(0);
    }

    /** Runs frames until the spin under way has been settled (at most 10 s). */
    static void spinToEnd() {
        // Steps 10 ms at a time, for at most 1000 steps, until _spinning is cleared and all three
        // reels report stato 1.
        for (int i = 0; i < 1000 && (main._spinning || !stopped()); i++) idle(10);
    }

    static boolean stopped() {
        for (int reel = 0; reel < 3; reel++) if (((main._typrulli) main.mostCurrent._reelstates.Get(reel)).stato != 1) return false;
        return true;
    }

    /** The symbol of a reel (0..2) at a row (0 top, 1 middle, 2 bottom). */
    static main._typrullo symbol(int reel, int row) {
        main m = main.mostCurrent;
        // The reel number picks one of the three symbol lists, and the row picks the entry in it.
        return (main._typrullo) new anywheresoftware.b4a.objects.collections.List[]{m._reel1symbols, m._reel2symbols, m._reel3symbols}[reel].Get(row);
    }

    /** Puts the symbols rows[row][reel] on the stopped reels and lets the next frame settle them as a spin. */
    static void settle(int[][] rows) {
        // The outer index is the row, so a grid literal reads as the screen does, from the top row
        // down.
        for (int row = 0; row < 3; row++) for (int reel = 0; reel < 3; reel++) symbol(reel, row).tipo = rows[row][reel];
        // Marking a spin lets the frame within the next 20 ms take the standing symbols as that
        // spin's result.
        main._spinning = true;
        idle(20);
    }

    static android.database.Cursor query(String sql) {
        android.database.Cursor c = main._sqldb.getObject().rawQuery(sql, null);
        // Moves to the first row so that callers can read columns at once.
        c.moveToFirst();
        return c;
    }

    /** The texts that the last frame drew. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (LibGDX.Drawn d : LibGDX.lastFrame) if (d.text != null) texts.add(d.text);
        return texts;
    }

    /** The image that the last frame drew at height y, nearest to x (zoomed symbols grow about their centre). */
    static String drawnAt(float x, float y) {
        String asset = "";
        // Only images within 50 units of x can match, and the result is empty if none does.
        float best = 50;
        for (LibGDX.Drawn d : LibGDX.lastFrame) {
            if (d.asset != null && Math.abs(d.y - y) < 1 && Math.abs(d.x - x) < best) {
                best = Math.abs(d.x - x);
                asset = d.asset;
            }
        }
        return asset;
    }

    /** The image assets that the last frame drew. */
    static List<String> images() {
        List<String> images = new ArrayList<>();
        for (LibGDX.Drawn d : LibGDX.lastFrame) if (d.asset != null) images.add(d.asset);
        return images;
    }
}
