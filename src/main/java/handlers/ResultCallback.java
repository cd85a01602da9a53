/*
 * Only logs a warning under the MainActivity tag; kind is stored but never consulted, and the
 * error goes in through its string form.
 */
package handlers;

import android.util.Log;

/**
 * Kind 28: failure listener of the consent-information update; the app goes on without consent
 * info.
 */
public final class ResultCallback {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    public void onFailure(Object error) {
        Log.w("MainActivity", "Consent info update failed: " + error);
    }
}
