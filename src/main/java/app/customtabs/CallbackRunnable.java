/*
 * Runnable that captures a relation code and an active flag and, when run, passes both to f on the
 * g8 object wrapped by the given CallbackStub.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class CallbackRunnable implements Runnable {
    public final CallbackStub callback;
    public final int relation;
    public final boolean active;

    public CallbackRunnable(CallbackStub callback, int relation, Uri uri, boolean active, Bundle bundle) {
        this.callback = callback;
        this.relation = relation;
        this.active = active;
    }

    @Override
    public void run() {
        callback.callback.f(relation, active);
    }
}
