// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package i3;

import android.os.Parcel;
import android.os.Parcelable;

public class W0_2 implements Parcelable.Creator {
    public final int kind;

    public W0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
