/*
 * Serializes a session id, two booleans, and a width and height as five 4-byte fields numbered 1
 * to 5 inside one object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import writer.ParcelWriter;

public final class ParcelFlags extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<ParcelFlags> CREATOR = new ParcelCreator(23);
    public final int sessionId;
    public final boolean enabled;
    public final boolean visible;
    public final int width;
    public final int height;

    public ParcelFlags(int sessionId, boolean enabled, boolean visible, int width, int height) {
        this.sessionId = sessionId;
        this.enabled = enabled;
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field order must stay in step with what the creator reads back. Booleans go out as 1
        // or 0, and the start offset closes the header at the end.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(sessionId);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(visible ? 1 : 0);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(width);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(height);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
