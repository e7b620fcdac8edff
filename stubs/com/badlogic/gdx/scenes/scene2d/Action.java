// Stand-in for LibGDX's Action: something an actor does over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    protected Actor actor;

    /** Advances the action by delta seconds; true once it is done. */
    public abstract boolean act(float delta);
}
