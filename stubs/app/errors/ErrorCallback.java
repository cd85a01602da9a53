// Stand-in for the consent SDK's (Google UMP, not served here) request-failure callback; the stand-in never starts a request, so it does nothing.
package app.errors;

public final class ErrorCallback {
    public final int kind;
    public final Object target;

    public ErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
