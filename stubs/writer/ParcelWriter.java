// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package writer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes nothing and returns 0; the real writer returns the parcel position.
     */
    public static int beginObjectHeader(Parcel parcel, int header) {
        return 0;
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
    }

    public static void writeTypedList(Parcel parcel, int id, List items) {
    }
}
