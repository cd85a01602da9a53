// Stand-in for Firebase Realtime Database's DatabaseException (only dead code in AppUtils uses it).
package n5;

public class b_2 extends RuntimeException {
    /**
     * Message and cause are dropped here, so getMessage() gives null, unlike Firebase's
     * DatabaseException, which keeps both.
     */
    public b_2(String message) {
    }

    public b_2(String message, Throwable cause) {
    }
}
