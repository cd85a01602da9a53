/*
 * Wraps one pending client callback that turns a status code into a ConnectionStatus for the
 * subclass. Code 0 counts as failure only when isSuccess is false, and then reports status 8. Any
 * other code reports that code with the optional pendingIntent from extras. Every failure path
 * first sets the client to state 1. Cancelling clears result and unregisters the callback from the
 * client's list.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;

import status.ConnectionStatus;

public abstract class ApiCallbackBase {
    public final BaseClient client;
    public final BaseClient clientCopy;
    public Object result;
    public boolean resolved;
    public final int statusCode;
    public final Bundle extras;

    public ApiCallbackBase(BaseClient baseClient, int statusCode, Bundle bundle) {
        this.client = baseClient;
        Boolean bool = Boolean.TRUE;
        this.clientCopy = baseClient;
        // result starts as TRUE and only cancel sets it to null.
        this.result = bool;
        this.resolved = false;
        this.statusCode = statusCode;
        this.extras = bundle;
    }

    public final void deliverResult() {
        BaseClient baseClient = this.client;
        // Code 0 with isSuccess true returns without touching the client or calling onResult.
        if (this.statusCode == 0) {
            if (!isSuccess()) {
                baseClient.setState(1, null);
                onResult(new ConnectionStatus(8, null));
                return;
            }
            return;
        }
        baseClient.setState(1, null);
        Bundle bundle = this.extras;
        // For example, code 4 with extras that hold no pendingIntent reports status 4 with a null
        // intent.
        onResult(new ConnectionStatus(this.statusCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    public final void cancel() {
        // result is cleared under this object's lock, then the callback is removed while holding
        // the client's list lock. The two locks are never held at the same time.
        synchronized (this) {
            this.result = null;
        }
        synchronized (this.clientCopy.callbacks) {
            this.clientCopy.callbacks.remove(this);
        }
    }

    public abstract void onResult(ConnectionStatus connectionStatus);

    public abstract boolean isSuccess();
}
