// Stand-in for LibGDX's B4A wrapper: a bitmap font that reads its metrics and draws nothing, keeping each text
// in LibGDX.drawing.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class lgBitmapFont {
    private final HashMap<Integer, Integer> advances = new HashMap<>();
    private float capHeight, advance, scale = 1;

    /** Reads an AngelCode .fnt file: its base height, each glyph's advance, and a check that its pages exist. */
    public void Initialize2(FileHandle fontFile) throws IOException {
        String folder = fontFile.path().contains("/") ? fontFile.path().substring(0, fontFile.path().lastIndexOf('/') + 1) : "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(fontFile.path())))) {
            for (String line; (line = in.readLine()) != null; ) {
                // The cap height is taken from the file's base value, where LibGDX measures it
                // from the capital-letter glyphs.
                if (line.startsWith("common ")) capHeight = value(line, "base");
                if (line.startsWith("char ")) advances.put((int) value(line, "id"), (int) value(line, "xadvance"));
                if (line.startsWith("page ")) {
                    Matcher m = Pattern.compile("file=\"([^\"]+)\"").matcher(line);
                    if (m.find()) BA.applicationContext.getAssets().open(folder + m.group(1)).close();
                }
            }
        }
        if (capHeight == 0) throw new IOException("not a bitmap font: " + fontFile.path());
    }

    private static float value(String line, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=(-?\\d+)").matcher(line);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** A font made from a TrueType file at a size, whose glyphs are taken as 0.6 of the size wide. */
    public void initialize(float size) {
        capHeight = size * 0.7f;
        advance = size * 0.6f;
    }

    public void dispose() {
        advances.clear();
    }

    public void Scale(float scale) {
        this.scale *= scale;
    }

    public float getCapHeight() {
        return capHeight * scale;
    }

    public float measure(CharSequence text) {
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Kerning pairs in the file are not read, so widths differ from LibGDX's wherever the
            // font kerns.
            Integer a = advances.get((int) text.charAt(i));
            width += a != null ? a : advance;
        }
        return width * scale;
    }

    public void Draw2(lgSpriteBatch batch, CharSequence text, float x, float y, Color color) {
        LibGDX.drawing.add(new LibGDX.Drawn(null, text.toString(), x, y, measure(text), getCapHeight(), color));
    }
}
