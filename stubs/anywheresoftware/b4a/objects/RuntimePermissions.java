// Stand-in for Basic4Android's runtime (B4A): RuntimePermissions, of which this project asks for its safe folder.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** The app's own folder on external storage, which needs no permission; sub names a folder inside it. */
    public String GetSafeDirDefaultExternal(String sub) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(sub.isEmpty() ? null : sub);
        dir.mkdirs();
        return dir.getPath();
    }
}
