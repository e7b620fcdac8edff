// Stand-in for LibGDX's Actions as B4A's LibGDX wrapper gives it: MoveBy3 moves an actor by dx, dy over a duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions {
    public static Action MoveBy3(final float dx, final float dy, final float duration, final Interpolation interpolation) {
        return new Action() {
            private float time, done;

            @Override
            public boolean act(float delta) {
                time += delta;
                float progress = duration <= 0 ? 1 : Math.min(1, time / duration);
                float moved = interpolation.apply(progress);
                actor.moveBy(dx * (moved - done), dy * (moved - done));
                done = moved;
                return progress >= 1;
            }
        };
    }
}
