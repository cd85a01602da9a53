/*
 * A Parcelable holding three strings, label, detail and extra, with CREATOR built as W0_2(8).
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import i1.l_2;

import i3.W0_2;

public final class StringTriple extends C3.a_2 {
    public static final Parcelable.Creator<StringTriple> CREATOR = new W0_2(8);
    public final String label;
    public final String detail;
    public final String extra;

    public StringTriple(String label, String detail, String extra) {
        this.label = label;
        this.detail = detail;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to the closing call after all fields are written.
        // Field numbers 1 to 3 tag label, detail and extra in that order.
        final int headerPosition = l_2.J(parcel, 20293);
        l_2.E(parcel, 1, label);
        l_2.E(parcel, 2, detail);
        l_2.E(parcel, 3, extra);
        l_2.Q(parcel, headerPosition);
    }
}
