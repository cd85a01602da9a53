// Stand-in for the consent SDK (UMP) FormError, not served: an error code and its message.
package com.google.android.gms.internal.ads;

public final class bl {

    private final int errorCode;
    private final String message;

    public bl(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
