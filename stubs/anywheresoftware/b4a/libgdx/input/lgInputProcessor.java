// Stand-in for LibGDX's B4A wrapper: an input processor that raises <name>_TouchDown/_TouchUp/_TouchDragged.
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;

public class lgInputProcessor {
    public BA ba;
    public String eventName;

    /** Listens to the running view's touches. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
        LibGDX.current.inputProcessors.add(this);
    }
}
