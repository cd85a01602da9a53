/*
 * The callback of a permission request whose owner is the MainActivity; kind is only stored.
 */
package consentinfo;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;
import com.veldenix.phirke.statussaverplus.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.download.DownloadConfig;
import app.events.Event;
import binding.MainBinding;

/**
 * Kind 12: result of the storage read permission request on API 29 and below. Granted: the
 * status tabs are told with PERM_OK, as when the permission was already held. Denied: a notice.
 */
public final class ShareContext implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public ShareContext(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The cast runs before either branch, so owner must be a MainActivity even when the
        // permission is granted.
        MainActivity activity = (MainActivity) owner;
        if (granted) {
            // The flag is set before the post, so handlers of PERM_OK already see the grant.
            DownloadConfig.storageGranted = true;
            EventBus.getDefault().post(new Event("PERM_OK"));
        } else {
            MainBinding binding = activity.binding;
            // With no binding there is no view to anchor the notice on, so it is skipped.
            if (binding != null) {
                // Shown for 2000 ms.
                Snackbar.make(binding.getRoot(), 2131951976, 2000).show();
            }
        }
    }
}
