// Stand-in for Basic4Android's runtime (B4A): the File keywords that this project calls.
package anywheresoftware.b4a.objects.streams;

public class File {
    /** An empty file name names no file. */
    public static boolean Exists(String dir, String fileName) {
        return !fileName.isEmpty() && new java.io.File(dir, fileName).exists();
    }
}
