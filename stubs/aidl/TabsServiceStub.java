// Stand-in for androidx.browser internals (ICustomTabsService.Stub); reached by no job.
package aidl;

public class TabsServiceStub {
    public static int fallbackCode;
}
