// Stand-in for the Fetch2 downloader (not served): the app name Fetch keys its temp folder with.
package apputil;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    public static String appName(Context context) {
        return context.getPackageName();
    }
}
