// Stand-in for LibGDX's B4A wrapper: a label that measures its text in its style's font and draws nothing.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import com.badlogic.gdx.graphics.Color;

public class lgLabel {
    private CharSequence text;
    private lgLabelStyle style;

    public static class lgLabelStyle {
        lgBitmapFont font;
        Color color;

        public void Initialize(lgBitmapFont font, Color color) {
            this.font = font;
            this.color = color;
        }
    }

    public void Initialize(BA ba, CharSequence text, lgLabelStyle style, String eventName) {
        this.text = text;
        this.style = style;
    }

    public float getWidth() {
        return style.font.measure(text);
    }
}
