// Stand-in for play-services-ads AdRequest and its Builder (not served).
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
