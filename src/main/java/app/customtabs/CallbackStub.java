/*
 * Callback binder that registers itself under the ICustomTabsCallback descriptor, holding the g8
 * receiver of events and a main-looper Handler for posting work to the UI thread.
 */
package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import aidl.TabsCallbackBinder;

import com.google.android.gms.internal.ads.g8;

public final class CallbackStub extends TabsCallbackBinder {
    public final g8 callback;
    public final Handler handler;

    public CallbackStub(g8 callback) {
        this.callback = callback;
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        handler = new Handler(Looper.getMainLooper());
    }
}
