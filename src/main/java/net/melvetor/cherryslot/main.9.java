package net.melvetor.cherryslot;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import com.badlogic.gdx.math.Vector2;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public AdViewWrapper.InterstitialAdWrapper interstitialAd = null;
	public static adshelper adsHelper;

	/**
	 * These gesture handlers return false, which libGDX treats as not handled, so the event can
	 * reach other listeners.
	 */
	public static boolean _gd_longpress(float x, float y) throws Exception {
		return false;
	}

	public static boolean _gd_pan(float x, float y, float deltaX, float deltaY) throws Exception {
		return false;
	}

	public static boolean _gd_panstop(float x, float y, int pointer) throws Exception {
		return false;
	}

	public static boolean _gd_pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) throws Exception {
		return false;
	}

	public static String _gd_pinchstop() throws Exception {
		return "";
	}

	public static boolean _gd_tap(float x, float y, int count) throws Exception {
		return false;
	}

	public static boolean _gd_touchdown(float x, float y, int pointer) throws Exception {
		return false;
	}

	public static boolean _gd_zoom(float initialDistance, float distance) throws Exception {
		return false;
	}

	/**
	 * These input handlers likewise return false, leaving each event unhandled.
	 */
	public static boolean _ip_keydown(int keyCode) throws Exception {
		return false;
	}

	public static boolean _ip_keytyped(char character) throws Exception {
		return false;
	}

	public static boolean _ip_keyup(int keyCode) throws Exception {
		return false;
	}

	public static boolean _ip_touchdown(int screenX, int screenY, int pointer) throws Exception {
		return false;
	}

	public static boolean _ip_touchdragged(int screenX, int screenY, int pointer) throws Exception {
		return false;
	}

	public static String _lg_resume() throws Exception {
		return "";
	}

	public static void _mobileads_ready() throws Exception {}

	// Logs the failure, waits three seconds and then requests a new interstitial ad.
	public static class ResumableSub_iad_FailedToReceiveAd extends BA.ResumableSub {
		main parent;
		String _errorcode;

		public ResumableSub_iad_FailedToReceiveAd(main parent, String errorCode) {
			this.parent = parent;
			_errorcode = errorCode;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each case sets the next state before returning, so the next resume call continues
			// from there; state -1 ends the sub.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = -1;
						// -16776961 is opaque blue
						Common.LogImpl("2393217", "not Received - Error Code: " + _errorcode, -16776961);
						// Resumes in state 1 after 3000 ms, where the ad is requested again once.
						Common.Sleep(main.mostCurrent.activityBA, this, 3000);
						state = 1;
						return;
					case 1:
						state = -1;
						main.mostCurrent.interstitialAd.LoadAd(main.mostCurrent.activityBA);
						break;
					default:
						break;
				}
			}
		}
	}

	// Initializes the mobile ads SDK, asks for consent where needed and then loads the interstitial ad.
	public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
		AdViewWrapper.MobileAdsWrapper _m = null;
		boolean _success = false;
		main parent;

		public ResumableSub_CheckConsentAndAddAds(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						_m = new AdViewWrapper.MobileAdsWrapper();
						// Continues in state 8 when mobileads_ready fires, and state 8 then leads
						// to the consent check in state 1.
						Common.WaitFor("mobileads_ready", main.processBA, this, _m.Initialize(main.processBA));
						state = 8;
						return;
					case 1:
						state = 4;
						// Consent information is requested only while the state is UNKNOWN or
						// REQUIRED; otherwise the flow goes straight to the form check.
						if (main.adsHelper._getconsentstate().equals("UNKNOWN")
								|| main.adsHelper._getconsentstate().equals("REQUIRED")) {
							state = 3;
						}
						break;
					case 3:
						state = 4;
						Common.WaitFor("complete", main.processBA, this, main.adsHelper._requestconsentinformation(false));
						state = 9;
						return;
					case 4:
						state = 7;
						// The form is shown only if consent is still REQUIRED after the request
						// and a form is available.
						if (main.adsHelper._getconsentstate().equals("REQUIRED") && main.adsHelper._getconsentformavailable()) {
							state = 6;
						}
						break;
					case 6:
						state = 7;
						Common.WaitFor("complete", main.processBA, this, main.adsHelper._showconsentform());
						state = 10;
						return;
					case 7:
						// The interstitial is set up and loaded whatever consent outcome was
						// reached.
						state = -1;
						Common.LogImpl("2327696", "Consent: " + main.adsHelper._getconsentstate(), 0);
						main.mostCurrent.interstitialAd.Initialize(main.mostCurrent.activityBA, "iad",
								"ca-app-pub-0000000000000000/0000000000");
						main.mostCurrent.interstitialAd.LoadAd(main.mostCurrent.activityBA);
						break;
					case 8:
						state = 1;
						// -65281 is opaque magenta
						Common.LogImpl("2327684", "After MobileAds_Ready", -65281);
						break;
					case 9:
						state = 4;
						// The request result is stored, but the flow moves on to state 4 either
						// way.
						_success = (Boolean) result[0];
						break;
					case 10:
						state = 7;
						_success = (Boolean) result[0];
						break;
					default:
						break;
				}
			}
		}
	}

	public static class _typrulli {
		public boolean IsInitialized;
		public float NumeroAttuale;
		public int Rullo;
		public float numeroStep;
		public int stato;
		public float velocita;

		public void Initialize() {
			IsInitialized = true;
			numeroStep = 0.0F;
			NumeroAttuale = 0.0F;
			velocita = 0.0F;
			stato = 0;
			Rullo = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _typrullo {
		public boolean IsInitialized;
		public int modalita;
		public int tipo;
		public float x;
		public float y;
		public int zoom;

		public void Initialize() {
			IsInitialized = true;
			tipo = 0;
			modalita = 0;
			x = 0.0F;
			y = 0.0F;
			zoom = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
			// The layout has width 0 until it is measured, so this re-posts itself every 5 ms
			// rather than continuing with a zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size so later layout passes keep these
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the callback so a queued copy of this runnable returns at the first check
			// and afterFirstLayout runs only once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and returning true marks the click as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result means the key was consumed; an unhandled back key closes the
			// activity, and other unhandled keys return false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}

	private static class ResumeMessage implements Runnable {
		/**
		 * Held weakly so a pending message does not keep a destroyed activity alive.
		 */
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			// Drops the message when its activity is gone or has been replaced by a newer
			// instance.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
}
