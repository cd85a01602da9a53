/*
 * Opens a Custom Tabs session by writing the Binder transaction by hand. newSession wraps the g8
 * callback in a CallbackStub, sends that stub through the remote service binder, and on a true
 * reply builds an EmptyStateBinding holding the service, stub and component name for
 * SessionIntentBuilder to use.
 */
package app.customtabs;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.TabsService;
import aidl.TabsServiceProxy;

import com.google.android.gms.internal.ads.g8;

public final class SessionConnector {
    public final TabsService service;
    public final ComponentName componentName;

    public SessionConnector(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public final EmptyStateBinding newSession(g8 callback) {
        CallbackStub stub = new CallbackStub(callback);
        EmptyStateBinding tabsSession = null;
        boolean success;
        try {
            TabsServiceProxy impl = (TabsServiceProxy) service;

            impl.getClass();
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                data.writeStrongBinder(stub);
                success = false;
                // Transacts code 3 synchronously, with flags 0, so the reply parcel is filled
                // before the next line reads it.
                if (!impl.remote.transact(3, data, reply, 0)) {
                }
                // Rethrows an exception the service wrote into the reply before the result int is
                // read.
                reply.readException();
                // Any nonzero int counts as success, so 1 gives true and 0 gives false.
                success = reply.readInt() != 0;

            } finally {
                // Both parcels are recycled in finally, so they go back to the pool even when the
                // transaction throws.
                reply.recycle();
                data.recycle();

            }

            if (success) {
                tabsSession = new EmptyStateBinding();
                tabsSession.token = new Object();
                tabsSession.service = service;
                tabsSession.callback = stub;
                tabsSession.componentName = componentName;
                // No session ID PendingIntent is attached, so intents built from these sessions
                // carry no SESSION_ID extra.
                tabsSession.sessionId = null;

            }
            return tabsSession;
        } catch (RemoteException exception) {
            // A failed remote call returns null, the same result as a false reply, so callers must
            // null-check.
            return null;
        }
    }
}
