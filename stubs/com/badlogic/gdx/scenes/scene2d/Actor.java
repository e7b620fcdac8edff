// Stand-in for LibGDX's Actor as B4A's LibGDX wrapper gives it: a named, tagged box with actions, drawn through
// its <name>_Draw event.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    private BA ba;
    private String eventName, name;
    private Object tag;
    private float x, y, width, height;
    private final List<Action> actions = new ArrayList<>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public void addAction(Action action) {
        action.actor = this;
        actions.add(action);
    }

    public void clearActions() {
        // In this stub the cleared actions keep their actor, whereas LibGDX's clearActions first
        // sets each action's actor to null.
        actions.clear();
    }

    public boolean HasActions() {
        return !actions.isEmpty();
    }

    /** Runs the actions over delta seconds and drops those that are done. */
    public void act(float delta) {
        for (Action action : new ArrayList<>(actions)) {
            // A finished action is dropped but keeps its actor here, whereas LibGDX sets the actor
            // of a removed action to null.
            if (action.act(delta)) actions.remove(action);
        }
    }

    public void draw(lgSpriteBatch batch, float parentAlpha) {
        if (ba != null) ba.raiseEvent(this, eventName + "_Draw", batch, parentAlpha);
    }
}
