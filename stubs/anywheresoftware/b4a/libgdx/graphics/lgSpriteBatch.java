// Stand-in for LibGDX's B4A wrapper: a sprite batch that draws nothing and keeps each drawing in LibGDX.drawing.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.libgdx.LibGDX;
import com.badlogic.gdx.math.Matrix4;

public class lgSpriteBatch {
    public void Initialize() {
    }

    /** Nothing is rendered: drawings are kept in the game's virtual coordinates, whatever the projection. */
    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void Begin() {
    }

    public void End() {
    }

    public void dispose() {
    }

    /**
     * Draws are recorded even without Begin, where LibGDX's SpriteBatch throws when draw is called
     * before begin.
     */
    public void DrawTex(lgTexture texture, float x, float y) {
        DrawTex2(texture, x, y, texture.getWidth(), texture.getHeight());
    }

    public void DrawTex2(lgTexture texture, float x, float y, float width, float height) {
        LibGDX.drawing.add(new LibGDX.Drawn(texture, null, x, y, width, height, null));
    }

    /**
     * The source rectangle and the flips are ignored too; the whole texture's path is recorded.
     */
    public void DrawTex5(lgTexture texture, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation, int srcX, int srcY, int srcWidth, int srcHeight,
            boolean flipX, boolean flipY) {
        // Scaled about the origin; the rotation is not kept.
        DrawTex2(texture, x + originX * (1 - scaleX), y + originY * (1 - scaleY), width * scaleX, height * scaleY);
    }
}
