/*
 * Checks main's handling of consent and interstitial ads under Robolectric. The test versions of
 * the ad wrapper and the consent service count loads and shows, and they can be told to fail loads
 * or to require consent. These settings are static, so the @After hook puts both back to their
 * usual answers and one test's setting cannot leak into the next.
 */
package net.melvetor.cherryslot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void servicesAnswerAsUsual() {
        AdViewWrapper.InterstitialAdWrapper.failLoadsWith(null);
        ConsentInformation.setRequiredForTest(false);
    }

    @Test
    public void anAdIsShownAfterFourSettledSpinsAndTheNextLoaded() throws Exception {
        // Forgets consent stored by an earlier test, so the state comes from this start's own
        // request.
        UserMessagingPlatform.getConsentInformation(null).reset();
        Game.start();
        AdViewWrapper.InterstitialAdWrapper ad = main.mostCurrent.interstitialAd;
        assertEquals("NOT_REQUIRED", main.adsHelper._getconsentstate());
        assertEquals(1, ad.loads);
        assertTrue(ad.getReady());
        // No row holds three equal symbols and there is no symbol 8, so each spin settles without
        // a prize or a bonus.
        int[][] noWin = {{1, 2, 3}, {4, 5, 6}, {1, 2, 1}};
        for (int spin = 1; spin <= 4; spin++) {
            Game.settle(noWin);
            // Only the fourth settled spin shows the ad. A new ad is then loaded and the spin
            // counter goes back to 0.
            assertEquals("spin " + spin, spin == 4 ? 1 : 0, ad.shows);
        }
        assertEquals(2, ad.loads);
        assertEquals(0, main._adcounter);
    }

    @Test
    public void aFailedLoadIsRetriedAfterThreeSeconds() throws Exception {
        AdViewWrapper.InterstitialAdWrapper.failLoadsWith("3");
        Game.start();
        AdViewWrapper.InterstitialAdWrapper ad = main.mostCurrent.interstitialAd;
        assertEquals(1, ad.loads);
        // At 2.8 s no retry has been made yet, and by 3.2 s the second load has been requested.
        Game.idle(2800);
        assertEquals(1, ad.loads);
        Game.idle(400);
        assertEquals(2, ad.loads);
    }

    @Test
    public void aRequiredConsentIsAskedBeforeTheAdLoads() throws Exception {
        UserMessagingPlatform.getConsentInformation(null).reset();
        ConsentInformation.setRequiredForTest(true);
        Game.start();
        // Because consent is required, start shows the form first, and the single load happens
        // only after consent has been obtained.
        assertEquals("OBTAINED", main.adsHelper._getconsentstate());
        assertEquals(1, main.mostCurrent.interstitialAd.loads);
    }
}
