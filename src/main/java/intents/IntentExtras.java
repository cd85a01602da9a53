/*
 * Reads the shared-stream Uri of an intent through IntentCompat's typed getParcelableExtra.
 */
package intents;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.IntentCompat;

/**
 * Typed reads of intent extras.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    /** The Uri under Intent.EXTRA_STREAM, or null. */
    public static Uri getStreamUri(Intent intent) {
        // Returns null when the extra is missing or is not a Uri.
        return IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri.class);
    }
}
