/*
 * Serializes a count and a typed list of parcelables as fields 1 and 2 of one object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import java.util.List;

import writer.ParcelWriter;

public final class ParcelList extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<ParcelList> CREATOR = new ParcelCreator(19);
    public final int count;
    /**
     * items is not final and can be replaced after construction. The list held at write time is
     * the one serialized.
     */
    public List items;

    public ParcelList(int count, List items) {
        this.count = count;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(count);
        ParcelWriter.writeTypedList(dest, 2, items);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
