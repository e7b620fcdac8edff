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
        main.processBA = null;
        main.mostCurrent = null;
        main.isFirst = true;
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        lgSound.played.clear();
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        idle(100);
        return controller;
    }

    static void idle(long milliseconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    /** Touches the game's view at virtual x, y (y upwards, 1080 x 1980) and lets go. */
    static void tap(float x, float y) {
        View view = main.mostCurrent.gdxView.getObject();
        float px = x * view.getWidth() / 1080f, py = (1980f - y) * view.getHeight() / 1980f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(0);
    }

    /** The texts that the last frame drew. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (LibGDX.Drawn d : LibGDX.lastFrame) if (d.text != null) texts.add(d.text);
        return texts;
    }

    /** The image assets that the last frame drew. */
    static List<String> images() {
        List<String> images = new ArrayList<>();
        for (LibGDX.Drawn d : LibGDX.lastFrame) if (d.asset != null) images.add(d.asset);
        return images;
    }
}
