// Stand-in for LibGDX's B4A wrapper: an orthographic camera over a viewport, with y growing upwards.
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class lgOrthographicCamera {
    private float viewportWidth, viewportHeight;
    private final Matrix4 combined = new Matrix4();

    public void Initialize() {
    }

    public void SetToOrtho2(boolean yDown, float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = yDown ? -viewportHeight : viewportHeight;
        Update();
    }

    /** Maps the viewport to -1..1 on both axes. */
    public void Update() {
        combined.val[Matrix4.M00] = 2 / viewportWidth;
        combined.val[Matrix4.M11] = 2 / viewportHeight;
        combined.val[Matrix4.M03] = -1;
        combined.val[Matrix4.M13] = -Math.signum(viewportHeight);
    }

    public Matrix4 getCombined() {
        return combined;
    }
}
