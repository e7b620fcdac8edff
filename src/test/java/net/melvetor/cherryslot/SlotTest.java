/*
 * Tests the reel game on the slot screen. The tests drive main through taps at the bet (100,400),
 * spin (900,400) and hold buttons, and through Game.settle. They then check main's static fields,
 * the sound log, the images and texts of the last frame, and the stored score row. LINES gives the
 * overlay image of each bet line in order, and a bet of b draws only the first b of them. Several
 * tests set bet and balance by hand before settling a grid, so one line's pay can be checked
 * without a real spin.
 */
package net.melvetor.cherryslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlotTest {
    static final String[] LINES = {"slot/uno.png", "slot/due.png", "slot/tre.png", "slot/quattro.png", "slot/cinque.png"};

    @Test
    public void betButtonCyclesTheLinesAndFollowsTheCoins() throws Exception {
        Game.start();
        // From the starting bet of 1, the button cycles 2, 3, 4, 5 and back to 1.
        for (int expected : new int[]{2, 3, 4, 5, 1}) {
            Game.tap(100, 400);
            assertEquals(expected, main.bet, 0);
            Game.idle(20);
            for (int line = 0; line < 5; line++) {
                assertEquals("bet " + expected + " shows line " + (line + 1), line < expected, Game.images().contains(LINES[line]));
            }
        }
        // With 2 coins the bet still rises to 2. With none it falls back to 1 and the message
        // reads GAME OVER.
        main.balance = 2;
        Game.tap(100, 400);
        assertEquals(2.0, main.bet, 0);
        main.balance = 0;
        Game.tap(100, 400);
        assertEquals(1.0, main.bet, 0);
        assertEquals("GAME OVER", main.message);
    }

    @Test
    public void spinTakesTheBetStepsTheReelsAndSettles() throws Exception {
        Game.start();
        // The bet of 1 is taken as soon as the spin starts, so the balance goes from 100 to 99.
        Game.tap(900, 400);
        assertEquals(99.0, main.balance, 0);
        assertEquals(" SPINNING.. ", main.message);
        assertEquals(List.of("audio/spin.ogg"), lgSound.played);
        int top = Game.symbol(0, 0).tipo;
        Game.idle(300);
        // After 300 ms, either the first reel's actor is still moving or its top symbol has
        // changed.
        assertTrue(main.mostCurrent.reelActors[0].HasActions() || Game.symbol(0, 0).tipo != top);
        Game.spinToEnd();
        assertEquals(3, Collections.frequency(lgSound.played, "audio/stop.ogg"));
        int symbol = Game.symbol(0, 1).tipo;
        // Bet 1 pays only the middle row, and its win comes from _getpayout for that symbol.
        boolean won = symbol == Game.symbol(1, 1).tipo && symbol == Game.symbol(2, 1).tipo;
        double win = won ? main._getpayout(symbol) : 0;
        assertEquals(won ? " YOU WON $" + BA.NumberToString(win) + " " : " SPIN REELS...", main.message);
        assertEquals(99 + win, main.balance, 0);
        for (int reel = 0; reel < 3; reel++) {
            int tipo = Game.symbol(reel, 1).tipo;
            assertTrue("reel " + reel + " shows its middle symbol at the centre",
                    Game.drawnAt(135 + 320 * reel, 900).equals(tipo == 9 ? "slot/stella.png" : "slot/i" + tipo + ".png"));
        }
        // The score row with Id 1 holds the new balance, the bet and today's date.
        Cursor row = Game.query("SELECT coins, bet, Data FROM Punteggio WHERE Id = 1");
        assertEquals(main.balance, row.getDouble(0), 0);
        assertEquals(1, row.getInt(1));
        assertEquals(DateTime.Date(System.currentTimeMillis()), row.getString(2));
    }

    @Test
    public void eachLineOfTheBetPaysAndShowsItsOverlay() throws Exception {
        Game.start();
        int[][] allThrees = {{3, 3, 3}, {3, 3, 3}, {3, 3, 3}};
        for (int bet = 1; bet <= 5; bet++) {
            main.bet = bet;
            main.balance = 100;
            Game.settle(allThrees);
            // Threes pay 30 for each played line. Example: bet 3 wins 90, so the balance goes from
            // 100 to 190.
            assertEquals(" YOU WON $" + 30 * bet + " ", main.message);
            assertEquals(100.0 + 30 * bet, main.balance, 0);
            List<String> images = Game.images();
            for (int line = 0; line < 5; line++) {
                assertEquals(bet + " lines, line " + (line + 1), line < bet, images.contains(LINES[line]));
            }
            assertEquals(1, Game.symbol(1, 1).modalita);
            // After 1.5 s the win message is replaced and the line overlays are gone.
            Game.idle(1500);
            assertEquals(" SPIN REELS.... ", main.message);
            assertFalse(Game.images().contains(LINES[0]));
        }
    }

    @Test
    public void linesPayTheirSymbolsValue() throws Exception {
        Game.start();
        main.bet = 5;
        int[] values = {10, 20, 30, 50, 100, 200, 500};
        for (int symbol = 1; symbol <= 7; symbol++) {
            main.balance = 0;
            // Only the middle row matches, so even with five lines the balance rises from 0 by one
            // line's value. Example: symbol 4 pays 50.
            Game.settle(new int[][]{{1, 2, 3}, {symbol, symbol, symbol}, {4, 5, 6}});
            assertEquals("symbol " + symbol, values[symbol - 1], main.balance, 0);
        }
        main.balance = 0;
        Game.settle(new int[][]{{1, 2, 3}, {4, 5, 6}, {1, 2, 1}});
        assertEquals(0, main.balance, 0);
        assertEquals(" SPIN REELS...", main.message);
    }

    @Test
    public void runningOutOfCoinsEndsTheGameAndRestartsAt100() throws Exception {
        Game.start();
        // A winning row of 1s stands before the spin starts.
        for (int reel = 0; reel < 3; reel++) Game.symbol(reel, 1).tipo = 1;
        // One coin, so the spin's bet spends the last one.
        main.balance = 1;
        Game.tap(900, 400);
        Game.idle(100);
        assertTrue(Game.texts().containsAll(List.of("GAME OVER - PLAY TO RESTART.. ", "$ 100")));
        assertEquals("the standing winning row is not paid again", 100.0, main.balance, 0);
        assertTrue(Game.stopped());
    }

    @Test
    public void aSpinIsRefusedWhileAReelMoves() throws Exception {
        Game.start();
        // A second spin 200 ms in is refused while the reels move, so only one bet is taken.
        Game.tap(900, 400);
        Game.idle(200);
        Game.tap(900, 400);
        assertEquals(99.0, main.balance, 0);
        // Leaving the wheel while the reels still move returns to the slot without taking a bet.
        main.gameState = 7;
        Game.tap(540, 800);
        assertEquals(1, main.gameState);
        assertEquals(99.0, main.balance, 0);
    }

    @Test
    public void upToTwoReelsAreHeldForOneSpin() throws Exception {
        Game.start();
        // The hold buttons sit at x 300, 490 and 670 for reels 1 to 3. No reel can be held before
        // a spin has settled.
        Game.tap(300, 400);
        assertFalse("no hold before a result", main._holdreel1);
        Game.settle(new int[][]{{1, 2, 3}, {4, 5, 6}, {1, 2, 1}});
        Game.tap(670, 400);
        // A second tap on the same hold releases it.
        Game.tap(670, 400);
        assertFalse("released", main._holdreel3);
        Game.tap(300, 400);
        Game.tap(490, 400);
        // A third hold is refused, so only four taps were accepted: hold3 on, hold3 off, hold1 and
        // hold2. That gives four hold sounds.
        Game.tap(670, 400);
        assertTrue("two holds at most", main._holdreel1 && main._holdreel2 && !main._holdreel3);
        Game.idle(20);
        assertTrue(Game.images().containsAll(java.util.List.of("slot/hold1.png", "slot/hold2.png")));
        assertEquals(4, Collections.frequency(lgSound.played, "audio/hold.ogg"));
        // Records the symbols on the two held reels.
        int[] held = {Game.symbol(0, 0).tipo, Game.symbol(0, 1).tipo, Game.symbol(1, 2).tipo};
        Game.tap(900, 400);
        Game.idle(200);
        // The held first reel stays stopped (stato 1) while the third reel spins (stato 0).
        assertEquals(1, ((main._typrulli) main.mostCurrent._reelstates.Get(0)).stato);
        assertEquals(0, ((main._typrulli) main.mostCurrent._reelstates.Get(2)).stato);
        Game.spinToEnd();
        assertTrue(Arrays.equals(held, new int[]{Game.symbol(0, 0).tipo, Game.symbol(0, 1).tipo, Game.symbol(1, 2).tipo}));
        // Holds last for one spin only and are cleared once it settles.
        assertFalse(main._holdreel1 || main._holdreel2 || main._holdreel3);
        assertEquals(2, main.holdCount);
    }

    @Test
    public void spinButtonBlinksWhileTheReelsStand() throws Exception {
        Game.start();
        // While the reels stand, the spin button switches between spin1 and spin2 every 500 ms.
        Game.idle(500);
        boolean first = Game.images().contains("slot/spin1.png");
        assertNotEquals(first, Game.images().contains("slot/spin2.png"));
        Game.idle(500);
        assertEquals(!first, Game.images().contains("slot/spin1.png"));
        assertEquals(first, Game.images().contains("slot/spin2.png"));
        Game.tap(900, 400);
        // During a spin neither blink image is drawn and _blinkon is off.
        Game.idle(600);
        assertFalse(Game.images().contains("slot/spin1.png") || Game.images().contains("slot/spin2.png"));
        assertFalse(main._blinkon);
    }
}
