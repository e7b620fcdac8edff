package net.melvetor.cherryslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void opensTheSlotScreen() throws Exception {
        Game.start();
        assertEquals(1, main.gameState);
        assertTrue(Game.texts().toString(), Game.texts().contains(" HIT START TO PLAY "));
        assertTrue(Game.texts().contains("$ 100"));
        assertEquals(1.0, main.bet, 0);
    }
}
