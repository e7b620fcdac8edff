// Stand-in for LibGDX's B4A wrapper: a texture that opens its image asset and knows its size; nothing is uploaded.
package anywheresoftware.b4a.libgdx.graphics;

import android.graphics.BitmapFactory;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;

public class lgTexture {
    private String path;
    private int width, height;

    /** Fails when the asset is missing or is no image. */
    public void Initialize(String internalFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = BA.applicationContext.getAssets().open(internalFile)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0) throw new IOException("not an image: " + internalFile);
        path = internalFile;
        width = options.outWidth;
        height = options.outHeight;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void dispose() {
        path = null;
    }
}
