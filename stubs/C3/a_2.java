// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package C3;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
