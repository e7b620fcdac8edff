// Stand-in for LibGDX's Interpolation as B4A's LibGDX wrapper gives it: linear, which the project uses.
package com.badlogic.gdx.math;

public class Interpolation {
    public static final Interpolation linear = new Interpolation();

    /** Maps progress 0..1 to the share of the way done; linear keeps it. */
    public float apply(float progress) {
        return progress;
    }
}
