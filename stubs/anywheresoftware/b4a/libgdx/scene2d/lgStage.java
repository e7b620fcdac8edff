// Stand-in for LibGDX's B4A wrapper: a stage that runs its actors' actions and raises each actor's <name>_Draw.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

public class lgStage {
    private final List<Actor> actors = new ArrayList<>();
    private final lgSpriteBatch batch = new lgSpriteBatch();

    public void Initialize(BA ba, String eventName) {
        batch.Initialize();
    }

    public void AddActor(Actor actor) {
        actors.add(actor);
    }

    /** Runs every actor's actions over the time since the last frame. */
    public void Act() {
        for (Actor actor : new ArrayList<>(actors)) actor.act(LibGDX.current.Graphics().getDeltaTime());
    }

    public void Draw() {
        for (Actor actor : new ArrayList<>(actors)) actor.draw(batch, 1f);
    }

    /** Nothing is rendered, so the viewport changes nothing; actors keep the game's virtual coordinates. */
    public void SetViewport(float width, float height, boolean keepAspectRatio) {
    }

    /**
     * This only empties the actor list, whereas LibGDX's Stage.dispose also clears the stage and
     * disposes the batch it created.
     */
    public void dispose() {
        actors.clear();
    }
}
