// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

import android.os.Binder;

public class BrokerCallbacks extends Binder {
}
