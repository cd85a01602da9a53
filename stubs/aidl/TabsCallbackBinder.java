// Stand-in for androidx.browser internals (ICustomTabsCallback.Stub); reached by no job.
package aidl;

import android.os.Binder;
import android.os.IBinder;

public class TabsCallbackBinder extends Binder implements TabsCallback {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
