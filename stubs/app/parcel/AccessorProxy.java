// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

import android.os.IBinder;

public class AccessorProxy implements AccountAccessor {
    public final IBinder remote;

    public AccessorProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
