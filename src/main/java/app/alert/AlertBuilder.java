/*
 * Subclasses MaterialAlertDialogBuilder without adding behaviour, so every builder call is the
 * library's own.
 */
package app.alert;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** The app's dialog builder: a MaterialAlertDialogBuilder (create() returns an AlertDialog). */
public class AlertBuilder extends MaterialAlertDialogBuilder {

    public AlertBuilder(Context context) {
        super(context);
    }
}
