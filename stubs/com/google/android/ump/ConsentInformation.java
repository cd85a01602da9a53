// Stand-in for UMP's ConsentInformation (the consent SDK is not served): the code names only its OnConsentInfoUpdateSuccessListener.
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateSuccessListener {
        /** onConsentInfoUpdateSuccess. */
        void e();
    }
}
