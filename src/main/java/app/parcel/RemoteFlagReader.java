/*
 * Asks a remote binder service for one boolean flag.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.F5_2;

public final class RemoteFlagReader extends F5_2 implements FlagService {
    public RemoteFlagReader(IBinder iBinder, String str, int i7) {
        super(iBinder, str, i7);
    }

    public final boolean readFlag() throws RemoteException {
        Parcel reply = Y(Z(), 7);
        int marker = binder.BinderHelper.marker;
        // Any non-zero int in the reply means true. The reply is recycled once it has been read.
        boolean flag = reply.readInt() != 0;
        reply.recycle();
        return flag;
    }
}
