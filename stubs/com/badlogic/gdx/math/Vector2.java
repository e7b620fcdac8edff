// Stand-in for LibGDX's Vector2: a point, as the gesture events hand it on.
package com.badlogic.gdx.math;

public class Vector2 {
    public float x, y;
}
