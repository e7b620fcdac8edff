/*
 * Runs one Robolectric test that replays the step script from the steps system property against a
 * freshly started game. Before each step it notes the size of the sound log, so show prints only
 * the sounds that step made. Each step ends with a fixed idle, so the frame has been drawn before
 * show reads LibGDX's last frame, main's static fields and the test ad wrapper. An unknown step
 * word throws and ends the run.
 */
package net.melvetor.cherryslot;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.audio.lgSound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the game in its Android host and plays the steps given in -Dsteps, separated by ';':
 * "tap X,Y" (virtual coordinates, y upwards) or "tap spin|bet|hold1|hold2|hold3", "wait MS", "back yes|no",
 * "coins N" (sets the coins, so that the last ones can be spent).
 * After each step it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        main activity = Game.start().get();
        show("start", activity, 0);
        // With no property the script is empty, which splits into one empty step that is then
        // skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            // Example: " tap 900,400 " gives the words tap and 900,400.
            String[] words = step.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            int sounds = lgSound.played.size();
            switch (words[0]) {
                case "tap":
                    // Named buttons map to fixed points: spin is 900,400, bet is 100,400, and
                    // holdN is 100 + 190·N. So hold2 becomes 480,400.
                    String[] xy = (words[1].equals("spin") ? "900,400" : words[1].equals("bet") ? "100,400"
                            : words[1].startsWith("hold") ? (100 + 190 * (words[1].charAt(4) - '0')) + ",400" : words[1]).split(",");
                    Game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    // 50 ms lets the game react to the tap and draw it.
                    Game.idle(50);
                    break;
                case "coins":
                    // Sets the balance directly, and writes nothing to the database.
                    main.balance = Double.parseDouble(words[1]);
                    break;
                case "wait":
                    Game.idle(Long.parseLong(words[1]));
                    break;
                case "back":
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    final int button = words[1].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE;
                    // The click is posted so that it runs during the idle below, after the key has
                    // opened the dialog.
                    BA.handler.post(() -> {
                        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                        System.out.println("dialog: " + shadowOf(dialog).getMessage() + " -> " + words[1]);
                        dialog.getButton(button).performClick();
                    });
                    Game.idle(100);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            show(step.trim(), activity, sounds);
        }
    }

    private static void show(String step, main activity, int sounds) throws Exception {
        StringBuilder reels = new StringBuilder();
        for (int row = 0; row < 3; row++) {
            // Each row lists the tipo of reels 1 to 3, and rows are separated by " / ".
            reels.append(row == 0 ? "" : " / ");
            for (anywheresoftware.b4a.objects.collections.List list : new anywheresoftware.b4a.objects.collections.List[]{
                    activity._reel1symbols, activity._reel2symbols, activity._reel3symbols}) {
                reels.append(((main._typrullo) list.Get(row)).tipo).append(' ');
            }
        }
        System.out.println("== " + step + ": gameState " + main.gameState + ", coins " + BA.NumberToString(main.balance)
                + ", bet " + BA.NumberToString(main.bet) + ", reels (top / middle / bottom) " + reels.toString().trim()
                + (activity.isFinishing() ? ", activity finishing" : ""));
        System.out.println("  texts: " + Game.texts());
        System.out.println("  sounds: " + lgSound.played.subList(sounds, lgSound.played.size()));
        System.out.println("  images: " + Game.images());
        System.out.println("  ads: consent " + main.adsHelper._getconsentstate() + ", interstitial loaded "
                + activity.interstitialAd.loads + " times, shown " + activity.interstitialAd.shows + " times");
    }
}
