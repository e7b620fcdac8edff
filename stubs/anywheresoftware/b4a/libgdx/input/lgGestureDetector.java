// Stand-in for LibGDX's B4A wrapper: a gesture detector that raises <name>_TouchDown and <name>_Tap.
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;

public class lgGestureDetector {
    public BA ba;
    public String eventName;

    /** Listens to the running view's touches. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        LibGDX.current.gestureDetectors.add(this);
    }
}
