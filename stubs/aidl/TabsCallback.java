// Stand-in for androidx.browser internals (ICustomTabsCallback); reached by no job.
package aidl;

import android.os.IInterface;

public interface TabsCallback extends IInterface {
}
