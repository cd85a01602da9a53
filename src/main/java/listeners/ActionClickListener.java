/*
 * On click, builds an application-details settings intent for this app's package and starts it
 * from the activity that ActionCallbacks holds.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.parcel.ActionCallbacks;

/**
 * Snackbar action of the write-permission refusal (kind 9): opens this app's page in the system
 * settings, where the permission can be granted.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be an ActionCallbacks whose own target is an Activity, or the cast fails;
        // kind is never checked.
        Activity activity = (Activity) ((ActionCallbacks) this.target).target;
        // The "package" scheme with the app's package name selects this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
