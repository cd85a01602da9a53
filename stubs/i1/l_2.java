// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package i1;

import android.os.Parcel;

public final class l_2 {
    private l_2() {
    }

    public static int J(Parcel parcel, int header) {
        return 0;
    }

    public static void E(Parcel parcel, int id, String value) {
    }

    public static void Q(Parcel parcel, int start) {
    }
}
