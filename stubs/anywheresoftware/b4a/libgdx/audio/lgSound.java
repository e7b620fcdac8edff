// Stand-in for LibGDX's B4A wrapper: a sound that opens its asset and, instead of playing, keeps what it played.
package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class lgSound {
    /** The asset of each sound played, in order. */
    public static final List<String> played = new ArrayList<>();
    private String path;

    /** Fails when the asset is missing. */
    public void Initialize(String internalFile) throws IOException {
        BA.applicationContext.getAssets().open(internalFile).close();
        path = internalFile;
    }

    public boolean IsInitialized() {
        return path != null;
    }

    /**
     * Returns the number of plays so far, where LibGDX's Sound.play returns the new sound
     * instance's id, or -1 on failure.
     */
    public long Play() {
        played.add(path);
        return played.size();
    }

    public void dispose() {
        path = null;
    }
}
