// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    public static void write(Object value, Parcel parcel, int flags) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Always null here, where a real creator reads the object back from the parcel.
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
