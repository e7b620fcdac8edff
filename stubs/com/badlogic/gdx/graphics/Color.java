// Stand-in for LibGDX's Color: the named colours that the project draws text in.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color("WHITE", 1, 1, 1, 1);
    public static final Color BLACK = new Color("BLACK", 0, 0, 0, 1);
    public static final Color RED = new Color("RED", 1, 0, 0, 1);
    public static final Color YELLOW = new Color("YELLOW", 1, 1, 0, 1);
    public static final Color BLUE = new Color("BLUE", 0, 0, 1, 1);
    public static final Color SKY = new Color("SKY", 0.53f, 0.81f, 0.92f, 1);
    public final float r, g, b, a;
    private final String name;

    public Color(String name, float r, float g, float b, float a) {
        this.name = name;
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    @Override
    public String toString() {
        // In this stub the colour's name is returned, whereas LibGDX's Color.toString returns the
        // colour as an RRGGBBAA hex string.
        return name;
    }
}
