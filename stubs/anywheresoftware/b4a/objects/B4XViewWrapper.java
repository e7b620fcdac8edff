// Stand-in for Basic4Android's runtime (B4A): the XUI object that this project only creates.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
    public static class XUI {
    }
}
