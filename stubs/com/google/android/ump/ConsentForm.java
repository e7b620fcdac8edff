// Stand-in for Google's User Messaging Platform: the consent form, which here is agreed to as soon as it shows.
package com.google.android.ump;

import android.os.Handler;
import android.os.Looper;
import android.app.Activity;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            information.obtained();
            dismissed.onConsentFormDismissed(null);
        });
    }
}
