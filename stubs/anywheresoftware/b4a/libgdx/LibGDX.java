// Stand-in for the LibGDX engine and its B4A wrapper (LibGDX): no renderer, a plain view that raises the game's events.
// Once laid out, the view raises <name>_Create, <name>_Resize(w, h), then <name>_Render every frame (about 60 a
// second) on the main looper; touches go to the input processors and gesture detectors. What a frame drew is kept in
// lastFrame, so a run can print the screen as text.
package anywheresoftware.b4a.libgdx;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.input.lgGestureDetector;
import anywheresoftware.b4a.libgdx.input.lgInputProcessor;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LibGDX {
    /** The engine of the running view, which input processors, gesture detectors and stages listen to. */
    public static LibGDX current;
    /** What the frame being drawn has drawn so far, and what the last whole frame drew. */
    public static final List<Drawn> drawing = new ArrayList<>();
    public static List<Drawn> lastFrame = new ArrayList<>();
    public final List<lgInputProcessor> inputProcessors = new ArrayList<>();
    public final List<lgGestureDetector> gestureDetectors = new ArrayList<>();
    private BA ba;
    private String eventName;
    private GameView view;
    private boolean created, running;
    private long lastFrameTime;
    private float deltaTime;
    public int frames;

    public static class Drawn {
        public final String asset, text;
        public final float x, y, width, height;
        public final Color color;

        public Drawn(lgTexture texture, String text, float x, float y, float width, float height, Color color) {
            this.asset = texture == null ? null : texture.getPath();
            this.text = text;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.color = color;
        }

        @Override
        public String toString() {
            return (asset != null ? asset + " " + Math.round(width) + "x" + Math.round(height) : "\"" + text + "\" " + color)
                    + " at " + Math.round(x) + "," + Math.round(y);
        }
    }

    public ConcreteViewWrapper InitializeView2(BA ba, AndroidApplicationConfiguration config, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        view = new GameView(ba.context);
        current = this;
        ConcreteViewWrapper wrapper = new ConcreteViewWrapper();
        wrapper.setObject(view);
        return wrapper;
    }

    public boolean IsInitialized() {
        return view != null;
    }

    public void Pause() {
        if (!created) return;
        running = false;
        ba.raiseEvent(this, eventName + "_pause");
    }

    public void Resume() {
        if (!created || running) return;
        ba.raiseEvent(this, eventName + "_resume");
        startFrames();
    }

    public lgGraphics Graphics() {
        return new lgGraphics();
    }

    public lgFiles Files() {
        return new lgFiles();
    }

    public class lgGraphics {
        public int getWidth() {
            return view.getWidth();
        }

        public int getHeight() {
            return view.getHeight();
        }

        public float getDeltaTime() {
            return deltaTime;
        }
    }

    public static class lgFiles {
        public FileHandle internal(String path) {
            return new FileHandle(path);
        }
    }

    private void startFrames() {
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        // LibGDX calls render on its own GL thread at the display's pace; here each frame is a
        // main-looper post 16 ms after the last one.
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!running || current != LibGDX.this) return;
                long now = SystemClock.uptimeMillis();
                deltaTime = (now - lastFrameTime) / 1000f;
                lastFrameTime = now;
                ba.raiseEvent(LibGDX.this, eventName + "_render");
                lastFrame = new ArrayList<>(drawing);
                frames++;
                BA.handler.postDelayed(this, 16);
            }
        }, 16);
    }

    private class GameView extends View {
        GameView(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (created || getWidth() == 0) return;
            created = true;
            // Posted, so that the game is created after the code that laid the view out has finished.
            BA.handler.post(() -> {
                ba.raiseEvent(LibGDX.this, eventName + "_create");
                ba.raiseEvent(LibGDX.this, eventName + "_resize", getWidth(), getHeight());
                startFrames();
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX(), y = (int) event.getY(), pointer = event.getPointerId(event.getActionIndex());
            String ip = null, gd = null;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    ip = "_TouchDown";
                    gd = "_TouchDown";
                    break;
                case MotionEvent.ACTION_UP:
                    ip = "_TouchUp";
                    gd = "_Tap";
                    break;
                case MotionEvent.ACTION_MOVE:
                    ip = "_TouchDragged";
                    break;
                // Other pointers going down or up (ACTION_POINTER_DOWN and ACTION_POINTER_UP) are
                // dropped here, while LibGDX reports a touch down and up for each pointer; a move
                // also gives only the first pointer's position.
                default:
                    return true;
            }
            for (lgInputProcessor p : new ArrayList<>(inputProcessors)) {
                p.ba.raiseEvent(p, p.eventName + ip, x, y, pointer);
            }
            for (lgGestureDetector d : new ArrayList<>(gestureDetectors)) {
                // Every ACTION_UP counts as a single tap, however far the touch moved or however
                // quickly taps follow; LibGDX's GestureDetector raises tap only within its tap
                // square and time, and passes the tap count.
                if (gd != null) d.ba.raiseEvent(d, d.eventName + gd, (float) x, (float) y, gd.equals("_Tap") ? 1 : pointer);
            }
            return true;
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            running = false;
            ba.raiseEvent(LibGDX.this, eventName + "_dispose");
        }
    }
}
