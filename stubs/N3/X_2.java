// Stand-in for UMP's internal error (the consent SDK is not served).
package N3;

public final class X_2 {
    public final int code;
    public final String message;

    public X_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Object a() {
        return null;
    }
}
