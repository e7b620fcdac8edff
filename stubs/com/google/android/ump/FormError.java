// Stand-in for Google's User Messaging Platform: an error of a consent request or form.
package com.google.android.ump;

public class FormError {
    /**
     * The message is dropped here; UMP's FormError keeps it for getMessage.
     */
    public FormError(String message) {
    }
}
