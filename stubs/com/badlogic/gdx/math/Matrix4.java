// Stand-in for LibGDX's Matrix4: a 4 x 4 matrix in column-major order, starting as the identity.
package com.badlogic.gdx.math;

public class Matrix4 {
    public static final int M00 = 0, M11 = 5, M03 = 12, M13 = 13;
    public final float[] val = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
