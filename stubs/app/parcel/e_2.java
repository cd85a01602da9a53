// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

import android.content.Context;
import android.os.Looper;

public abstract class e_2 extends BaseClient {
    public e_2(Context context, Looper looper, int id, b_2 connectionCallbacks, c_2 failureListener) {
    }
}
