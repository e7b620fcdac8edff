// Stand-in for LibGDX's B4A wrapper: GL calls; clearing the screen clears what the frame has drawn.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.libgdx.LibGDX;

public class lgGL {
    public void glClear(int mask) {
        // The mask is ignored; LibGDX clears only the GL buffers the mask selects.
        LibGDX.drawing.clear();
    }
}
