/*
 * Proxies a remote service broker. getService packs a callbacks binder and a request into a parcel
 * and sends it as transaction 46. Any remote exception in the reply is rethrown unchecked.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import creators.ParcelCreator;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(BrokerCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // A 1 ahead of the object is the usual AIDL marker for a non-null parcelable
                // argument.
                obtain.writeInt(1);
                ParcelCreator.write(request, obtain, 0);
                this.remote.transact(46, obtain, obtain2, 0);
                // readException rethrows any exception the remote side wrote into the reply.
                obtain2.readException();
            } finally {
                // Both parcels are returned to the pool whether the call succeeds or fails.
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as RemoteException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
