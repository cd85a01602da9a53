/*
 * Filled by callers and read once by AlertBuilder.create(); an iconId of 0 and a null message or
 * listener mean unset.
 */
package compat;

import android.content.DialogInterface;

/**
 * Dialog settings a builder applies when it creates the dialog.
 */
public final class AlertParams {
    public CharSequence message;
    public int iconId;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
}
