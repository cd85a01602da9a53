/*
 * Serializes an account, an int type and an optional sign-in account behind a version number. The
 * fields are written under numbers 1 to 4 in one object header.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import creators.ParcelCreator;

import writer.ParcelWriter;

public final class AccountParcel extends safeparcel.ParcelableBase {
    public static final Parcelable.Creator<AccountParcel> CREATOR = new ParcelCreator(21);
    public final int version;
    public final Account account;
    public final int type;
    public final GoogleSignInAccount signInAccount;

    public AccountParcel(int version, Account account, int type, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.type = type;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields 2 and 4 are written as nested parcelables with the caller's flags. Fields 1 and 3
        // are 4-byte ints, each preceded by its own header.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(version);
        ParcelWriter.writeParcelable(dest, 2, account, flags);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(type);
        ParcelWriter.writeParcelable(dest, 4, signInAccount, flags);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
