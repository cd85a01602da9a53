// Stand-in for the Fetch2 downloader (not served): the logger the configuration carries.
package fetchcore;

import android.util.Log;

public class Logger {
    public boolean enabled;
    public String tag = "fetch2";

    public void log(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public void error(String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }
}
