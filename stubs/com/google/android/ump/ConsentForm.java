// Stand-in for Google User Messaging Platform (UMP) ConsentForm (the dismissal listener only).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
