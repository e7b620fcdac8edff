// Stand-in for Google's User Messaging Platform: the consent state of this device.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static boolean required;
    private int status = ConsentStatus.UNKNOWN;

    public static class ConsentStatus {
        public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /** For tests: whether this device is where consent is required. */
    public static void setRequiredForTest(boolean consentRequired) {
        required = consentRequired;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // The parameters are ignored and failure is never called here; the UMP SDK asks its server
        // and calls failure on a network or configuration error.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != ConsentStatus.OBTAINED) status = required ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            success.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public void reset() {
        status = ConsentStatus.UNKNOWN;
    }

    void obtained() {
        status = ConsentStatus.OBTAINED;
    }
}
