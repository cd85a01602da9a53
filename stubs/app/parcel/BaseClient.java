// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

import android.os.IInterface;

import java.util.ArrayList;

public class BaseClient {
    public final ArrayList callbacks = new ArrayList();

    public void setState(int state, IInterface service) {
    }
}
