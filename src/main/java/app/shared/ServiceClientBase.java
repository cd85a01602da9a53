/*
 * Abstract base that passes context, looper, id and both callback objects unchanged to its
 * superclass constructor and adds nothing else.
 */
package app.shared;

import android.content.Context;
import android.os.Looper;

import app.parcel.b_2;
import app.parcel.c_2;
import app.parcel.e_2;

public abstract class ServiceClientBase extends e_2 {

    public ServiceClientBase(Context context, Looper looper, int id, b_2 connectionCallbacks, c_2 failureListener) {
        super(context, looper, id, connectionCallbacks, failureListener);
    }
}
