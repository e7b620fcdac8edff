/*
 * Tests the treasure-chest bonus that symbol 8 starts, and the prize wheel. Each test drives main
 * through Game's taps and idles and then reads main's static fields. tapChest encodes the chest
 * layout: eight chests in two columns and four rows. Calling _initgamestate enters the chest game
 * without a spin first, and the tests set winningChest or chestPrize by hand to force a case.
 */
package net.melvetor.cherryslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {
    /** Taps the middle of chest n (1..8): two columns of 380 from x 190, rows of 300 from y 200. */
    static void tapChest(int n) {
        // Example: chest 4 has (4-1)%2 = 1 and (4-1)/2 = 1, so the tap lands at x 190+380+190 =
        // 760, y 200+300+150 = 650.
        Game.tap(190 + 380 * ((n - 1) % 2) + 190, 200 + 300 * ((n - 1) / 2) + 150);
    }

    @Test
    public void symbol8OpensTheChestsAndTheWinningChestPays() throws Exception {
        Game.start();
        // Symbol 8 in the middle row, which bet 1 plays, starts the bonus animation.
        Game.settle(new int[][]{{1, 2, 3}, {4, 8, 6}, {1, 2, 1}});
        assertTrue(main.animating);
        assertTrue(Game.images().contains("slot/bonus.png"));
        // After 2 s the chest screen (state 8) offers 600.
        Game.idle(2000);
        assertEquals(8, main.gameState);
        assertTrue(Game.texts().contains("CLICK TO WIN: 600"));
        double coins = main.balance;
        tapChest(main.winningChest);
        assertEquals(coins + 600, main.balance, 0);
        assertTrue(lgSound.played.contains("audio/coin3.ogg"));
        // One more frame draws the full chest, and two more seconds bring the slot back (state 1).
        Game.idle(20);
        assertTrue(Game.images().contains("tesori/pieno.png"));
        Game.idle(2000);
        assertEquals(1, main.gameState);
    }

    @Test
    public void aWrongChestHalvesThePrize() throws Exception {
        Game.start();
        main._initgamestate();
        // Picks a chest that is certainly not the winning one.
        int wrong = main.winningChest == 1 ? 2 : 1;
        tapChest(wrong);
        // A wrong pick halves 600 to 300 and draws the open chest.
        assertEquals(300, main.chestPrize);
        Game.idle(20);
        assertTrue(Game.images().contains("tesori/aperto.png"));
        // Tapping the same chest a second time clears the pick and the active slot, and halves the
        // prize again, 300 to 150.
        tapChest(wrong);
        assertEquals("the same chest twice clears the pick", 0, main.pickedChest);
        assertEquals(0, main.activeSlot);
        assertEquals(150, main.chestPrize);
        // Halving a prize of 1 reaches 0, and that ends the bonus back on the slot screen.
        main.chestPrize = 1;
        tapChest(wrong);
        assertEquals(0, main.chestPrize);
        assertEquals(1, main.gameState);
    }

    @Test
    public void aTouchPicksTheChestUnderIt() throws Exception {
        Game.start();
        main._initgamestate();
        // With no winning chest, a tap only picks, so all eight chests can be tapped in turn.
        main.winningChest = 0;
        for (int n = 1; n <= 8; n++) {
            tapChest(n);
            assertEquals(n, main.pickedChest);
        }
        Game.tap(300, 100);
        assertEquals("below the first row", 1, main.pickedChest);
        Game.tap(100, 500);
        assertEquals("left of the chests", 1, main.pickedChest);
    }

    @Test
    public void symbol8CountsOnlyOnActiveRows() throws Exception {
        Game.start();
        int[][] top = {{1, 8, 3}, {4, 5, 6}, {1, 2, 1}}, bottom = {{1, 2, 3}, {4, 5, 6}, {1, 8, 1}};
        int[][][] grids = {top, top, bottom, bottom};
        // Bet 1 plays the middle row, bet 2 adds the top row and bet 3 adds the bottom row. So the
        // 8 counts only in cases 1 and 3.
        int[] bets = {1, 2, 2, 3};
        for (int i = 0; i < 4; i++) {
            main.bet = bets[i];
            // Clears animating so that each case shows only the effect of its own settle.
            main.animating = false;
            Game.settle(grids[i]);
            assertEquals("case " + i, i % 2 == 1, main.animating);
        }
    }

    @Test
    public void wheelSpinsSlowsDownAndShowsThePrizeUnderThePointer() throws Exception {
        Game.start();
        // Puts the game straight on the wheel screen (state 7).
        main.gameState = 7;
        Game.tap(540, 300);
        float speed = main.spinSpeed;
        assertTrue(speed >= 3.8f && speed < 7.2f);
        // Row n+1 of _wheelprizes holds slot n, with the prize in column 1.
        assertEquals(4, main._wheelprizes[1][1], 0);
        Game.idle(200);
        assertTrue(main.spinSpeed < speed && main.rotation < 0);
        float slower = main.spinSpeed;
        Game.tap(540, 300);
        assertTrue("no new spin while it turns", main.spinSpeed <= slower);
        Game.idle(20000);
        assertEquals(0, main.spinSpeed, 0);
        // Each of the 24 slots covers 15 degrees, and rotation is negative after a spin. Example:
        // -100 / 15 rounds to -7, which wraps to slot 17.
        int slot = (int) Math.round(main.rotation / 15.0);
        if (slot < 0) slot += 24;
        assertEquals((int) main._wheelprizes[slot + 1][1], main.wheelPrize);
        assertTrue(Game.texts().contains("USCITO:  " + BA.NumberToString(main.wheelPrize)));
        // 359 / 15 rounds to 24, which must read as slot 0.
        main.rotation = 359;
        Game.idle(20);
        assertEquals("slot 24 is slot 0", (int) main._wheelprizes[1][1], main.wheelPrize);
        // Leaving the wheel returns to state 1, and the reels are left moving with the bet of 1
        // taken, 100 to 99.
        Game.tap(540, 800);
        assertEquals(1, main.gameState);
        assertEquals(99.0, main.balance, 0);
        assertFalse(Game.stopped());
    }
}
