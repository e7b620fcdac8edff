// Stand-in for Basic4Android's runtime (B4A): the marker of an activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
}
