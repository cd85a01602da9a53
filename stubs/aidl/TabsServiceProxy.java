// Stand-in for androidx.browser internals (ICustomTabsService.Stub.Proxy); reached by no job.
package aidl;

import android.os.IBinder;

public class TabsServiceProxy implements TabsService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
