// Stand-in for play-services-ads internal binder proxy base (not served); reached by no job.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class F5_2 implements IInterface {
    public final IBinder remote;

    public F5_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** obtainAndWriteInterfaceToken. */
    public final Parcel Z() {
        return Parcel.obtain();
    }

    /** transactAndReadException. */
    public final Parcel Y(Parcel data, int code) throws RemoteException {
        // Unlike a real proxy, Z writes no interface token and Y makes no transaction; both return
        // an empty Parcel.
        return Parcel.obtain();
    }
}
