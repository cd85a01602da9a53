/*
 * Stateless static string helpers with a private constructor.
 */
package com.google.android.gms.internal.ads;

/** String helpers: p joins three strings, r starts a StringBuilder with a string. */
public final class Ag {

    private Ag() {
    }

    /** a + b + c. */
    public static String p(String a, String b, String c) {
        // A null argument appears as the text "null", as with any Java string concatenation.
        return a + b + c;
    }

    /** new StringBuilder(s). */
    public static StringBuilder r(String s) {
        // Unlike concatenation, a null s makes the StringBuilder constructor throw
        // NullPointerException.
        return new StringBuilder(s);
    }
}
