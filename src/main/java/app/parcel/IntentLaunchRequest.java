package app.parcel;

import android.content.Intent;

import api.LifecycleHost;

/**
 * Starts a stored intent through a lifecycle host for a result with request code 2. Nothing
 * happens when the intent is null.
 */
public final class IntentLaunchRequest extends IntentLaunch {
    public final Intent intent;
    public final LifecycleHost launcher;

    public IntentLaunchRequest(Intent intent, LifecycleHost launcher) {
        this.intent = intent;
        this.launcher = launcher;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) this.launcher.startActivityForResult(intent, 2);
    }
}
