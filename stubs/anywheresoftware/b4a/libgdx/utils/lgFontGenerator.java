// Stand-in for LibGDX's B4A wrapper: the FreeType font generator, which opens the TrueType asset and makes a font.
package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;

import java.io.IOException;
import java.io.InputStream;

public class lgFontGenerator {
    /** Fails when the asset is missing or is no TrueType font. */
    public lgBitmapFont CreateFont(String fontFile, int size, String characters) throws IOException {
        byte[] tag = new byte[4];
        try (InputStream in = BA.applicationContext.getAssets().open(fontFile)) {
            if (in.read(tag) != 4 || !(tag[0] == 0 && tag[1] == 1 || new String(tag).equals("true"))) {
                throw new IOException("not a TrueType font: " + fontFile);
            }
        }
        // The characters argument is ignored here; FreeType's generator would build the font with
        // just those glyphs.
        lgBitmapFont font = new lgBitmapFont();
        font.initialize(size);
        return font;
    }
}
