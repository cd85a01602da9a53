// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package status;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionStatus implements Parcelable {
    public final int code;
    public final PendingIntent resolution;

    public ConnectionStatus(int code, PendingIntent resolution) {
        this.code = code;
        this.resolution = resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
