/*
 * Binder interface that exposes a wrapped account accessor and a version number.
 */
package app.parcel;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface {
    dynamic.WrappedObject getAccountAccessor() throws RemoteException;

    int getVersion() throws RemoteException;
}
