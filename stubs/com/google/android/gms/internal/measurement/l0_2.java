// Stand-in for the Firebase measurement SDK client (only dead code in ActionHandler uses it).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;

public class l0_2 {
    public String a;
    public ArrayList e;
    public l0_2 i;

    public void f(Object task) {
    }

    public void registerOnMeasurementEventListener(j0_2 listener) throws RemoteException {
    }
}
