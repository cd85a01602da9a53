// Stand-in for play-services-ads LoadAdError (not served).
package com.google.android.gms.ads;

/**
 * Holds no domain, unlike the SDK's LoadAdError.
 */
public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
