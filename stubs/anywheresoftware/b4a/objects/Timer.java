// Stand-in for Basic4Android's runtime (B4A): a Timer that raises <name>_tick every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int run;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName;
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        final int thisRun = ++run;
        if (enabled) {
            BA.handler.postDelayed(new Runnable() {
                public void run() {
                    if (!Timer.this.enabled || thisRun != run) return;
                    ba.raiseEvent(Timer.this, eventName + "_tick");
                    BA.handler.postDelayed(this, interval);
                }
            }, interval);
        }
    }
}
