/*
 * Starts a stored intent from an activity for a result with request code 2. A null intent makes
 * launch do nothing.
 */
package app.parcel;

import android.app.Activity;
import android.content.Intent;

public final class IntentLaunchActivity extends IntentLaunch {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public IntentLaunchActivity(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) this.activity.startActivityForResult(intent, this.requestCode);
    }
}
