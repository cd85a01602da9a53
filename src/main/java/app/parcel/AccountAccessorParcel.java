/*
 * Carries an account-accessor binder, a connection status and two flags across process boundaries.
 * Equality is judged on the connection status and on the accessor interface each binder resolves
 * to. Serialization writes the five fields under field numbers 1 to 5 inside one object header.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import java.util.Objects;

import status.ConnectionStatus;

import writer.ParcelWriter;

public final class AccountAccessorParcel extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<AccountAccessorParcel> CREATOR = new ParcelCreator(22);
    public final int version;
    public final IBinder binder;
    public final ConnectionStatus connectionResult;
    public final boolean resolving;
    public final boolean stopped;

    public AccountAccessorParcel(int version, IBinder binder, ConnectionStatus connectionResult, boolean resolving, boolean stopped) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.resolving = resolving;
        this.stopped = stopped;
    }

    @Override
    public final boolean equals(Object obj) {
        AccountAccessor accessor;
        AccountAccessor otherAccessor;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessorParcel)) {
            return false;
        }
        AccountAccessorParcel other = (AccountAccessorParcel) obj;
        // A null connectionResult on this side throws NullPointerException here, before any binder
        // is touched.
        if (!this.connectionResult.equals(other.connectionResult)) {
            return false;
        }
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            accessor = null;
        } else {
            // queryLocalInterface returns the in-process implementation when the binder lives in
            // this process. Otherwise the binder is wrapped in a new AccessorProxy, so two remote
            // binders compare through that proxy's equals.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
        }
        IBinder iBinder2 = other.binder;
        if (iBinder2 == null) {
            otherAccessor = null;
        } else {
            IInterface localInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface : new AccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 2);
        }
        // Objects.equals yields true when both binders are null, and false when only one is.
        if (Objects.equals(accessor, otherAccessor)) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start offset returned here must reach finishObjectHeader so the object's total
        // length can be filled in. Each int or boolean field gets a header declaring 4 bytes, then
        // the raw int, with booleans written as 1 or 0.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeBinder(dest, 2, binder);
        ParcelWriter.writeParcelable(dest, 3, connectionResult, flags);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(resolving ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(stopped ? 1 : 0);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
