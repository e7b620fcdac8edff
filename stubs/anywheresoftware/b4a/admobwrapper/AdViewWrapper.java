// Stand-in for the B4A AdMob wrapper (ad services are not rebuilt): no ads are fetched or shown. It answers through
// the same events as the real one: a load raises <name>_ReceiveAd and the ad is ready, a shown ad raises
// <name>_AdClosed, and MobileAds raises mobileads_ready. Only a test's own call makes loads fail.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
    public static class InterstitialAdWrapper {
        private static String failureCode;
        private BA ba;
        private String eventName;
        private boolean ready;
        public int loads, shows;

        /** For tests: every later load fails with this error code (null: loads succeed). */
        public static void failLoadsWith(String errorCode) {
            failureCode = errorCode;
        }

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName;
        }

        public void LoadAd(BA ba) {
            loads++;
            BA.handler.post(() -> {
                if (failureCode != null) {
                    this.ba.raiseEvent(this, eventName + "_FailedToReceiveAd", failureCode);
                } else {
                    ready = true;
                    this.ba.raiseEvent(this, eventName + "_ReceiveAd");
                }
            });
        }

        public boolean getReady() {
            return ready;
        }

        public void Show(BA ba) {
            if (!ready) return;
            ready = false;
            shows++;
            BA.handler.post(() -> this.ba.raiseEvent(this, eventName + "_AdClosed"));
        }
    }

    public static class MobileAdsWrapper {
        /** Starts the ads service; the returned object raises mobileads_ready. */
        public Object Initialize(final BA ba) {
            BA.handler.post(() -> ba.raiseEvent(this, "mobileads_ready"));
            return this;
        }
    }
}
