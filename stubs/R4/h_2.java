// Stand-in for Firebase Installations internals (not served); reached by no job.
package R4;

import android.content.Context;

public class h_2 {
    public Context a;

    public void b() {
    }

    public String e() {
        return "";
    }
}
