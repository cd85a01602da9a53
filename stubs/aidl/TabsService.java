// Stand-in for androidx.browser internals (ICustomTabsService); reached by no job.
package aidl;

import android.os.IInterface;

public interface TabsService extends IInterface {
}
