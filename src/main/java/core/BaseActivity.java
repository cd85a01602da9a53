/*
 * Subclasses call resultLauncher.launch with an intent and a callback. The launcher, registered
 * while the activity is built, stores that callback. The single registered result handler then
 * passes the result to it and forgets it.
 */
package core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.async.TaskHost;

import compat.CompatActivity;

/**
 * The app's base activity (an AppCompatActivity). {@link #resultLauncher} starts an intent for a
 * result and hands the result to the callback given with that launch.
 */
public class BaseActivity extends CompatActivity implements TaskHost {

    /**
     * A field initializer runs during construction, before the activity starts, which
     * registerForActivityResult requires.
     */
    public final IntentLauncher resultLauncher = new IntentLauncher();

    /**
     * Starts activities for a result, one callback per launch. Create it while the activity is
     * constructed (a field initializer), as registerForActivityResult requires.
     */
    public final class IntentLauncher {

        private final ActivityResultLauncher<Intent> launcher;
        /**
         * One slot only. A second launch before the first result replaces the callback. The
         * callback is not kept if the activity is recreated, so a result that arrives then is
         * dropped.
         */
        private ActivityResultCallback<ActivityResult> pending;

        public IntentLauncher() {
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        ActivityResultCallback<ActivityResult> callback = pending;
                        // Cleared before the call, so the callback itself can start another
                        // launch.
                        pending = null;
                        if (callback != null) {
                            callback.onActivityResult(result);
                        }
                    });
        }

        /** Launches the intent; its result goes to callback. */
        public void launch(Intent intent, ActivityResultCallback<ActivityResult> callback) {
            pending = callback;
            launcher.launch(intent);
        }
    }
}
