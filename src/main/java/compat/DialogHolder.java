/*
 * Adds nothing to AlertDialog; the protected constructor limits creation to subclasses and this
 * package.
 */
package compat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An AlertDialog held by an activity (MainActivity.progressDialog). */
public class DialogHolder extends AlertDialog {
    protected DialogHolder(Context context) {
        super(context);
    }
}
