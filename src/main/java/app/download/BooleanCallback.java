package app.download;

/**
 * Callback for receiving a boolean result.
 */
public interface BooleanCallback {
    /** Called with the boolean result. */
    void onResult(boolean result);
}
