/*
 * Lets the BA side ask the consent service for a fresh status and show its form. _initialize must
 * run first, because every other method reads the ConsentInformation it fetches and raises events
 * through the BA it stores. _getconsentstate and _getconsentformavailable only read the status
 * that the last update left behind. The two request methods return this object at once and later
 * raise complete with true or false, so a caller waits for that event before reading the state
 * again.
 */
package net.melvetor.cherryslot;

import anywheresoftware.b4a.BA;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks the consent service (Google's User Messaging Platform) whether ads may be personalised. The requests return
 * this object, which raises complete(success) when the service has answered, for a Wait For.
 */
public class adshelper {
    private BA ba;
    private ConsentInformation _consentinformation;

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        _consentinformation = UserMessagingPlatform.getConsentInformation(BA.applicationContext);
        return "";
    }

    public String _getconsentstate() throws Exception {
        // Turns the service's status into one of four strings; any status other than the three
        // named ones gives UNKNOWN.
        switch (_consentinformation.getConsentStatus()) {
            case ConsentInformation.ConsentStatus.REQUIRED:
                return "REQUIRED";
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                return "NOT_REQUIRED";
            case ConsentInformation.ConsentStatus.OBTAINED:
                return "OBTAINED";
            default:
                return "UNKNOWN";
        }
    }

    public boolean _getconsentformavailable() throws Exception {
        return _consentinformation.isConsentFormAvailable();
    }

    // In test mode the stored consent is forgotten first, so the request starts anew.
    public Object _requestconsentinformation(boolean _testmode) throws Exception {
        if (_testmode) {
            _consentinformation.reset();
        }
        // Every request declares the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        // Success and failure raise the same event, so the caller learns only whether the update
        // answered. main.mostCurrent is the activity the service is given, so it must be set when
        // this runs.
        _consentinformation.requestConsentInfoUpdate(main.mostCurrent, params,
                () -> ba.raiseEvent(this, "complete", true),
                error -> ba.raiseEvent(this, "complete", false));
        return this;
    }

    public Object _showconsentform() throws Exception {
        // The form is shown only after it has loaded. A load error or an error on dismissal raises
        // complete(false), and a dismissal without error raises complete(true).
        UserMessagingPlatform.loadConsentForm(BA.applicationContext,
                form -> form.show(main.mostCurrent, error -> ba.raiseEvent(this, "complete", error == null)),
                error -> ba.raiseEvent(this, "complete", false));
        return this;
    }
}
