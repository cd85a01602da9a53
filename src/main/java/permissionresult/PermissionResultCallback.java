/*
 * Turns the permission launcher's Boolean result into either an EventBus event or a short Snackbar
 * on MainActivity's root view.
 */
package permissionresult;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;
import com.veldenix.phirke.statussaverplus.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.events.Event;
import binding.MainBinding;

/**
 * Kind 18: result of the notification permission request (API 33+). Granted: NOTI_PERM_OK is
 * posted, as when the permission was already held. Denied: a notice that downloads will show no
 * notification.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object owner;

    public PermissionResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // owner must be the MainActivity, or the cast fails; kind is never read.
        MainActivity activity = (MainActivity) owner;
        if (granted) {
            // Posted on the default bus, so every subscriber registered there for Event receives
            // it.
            EventBus.getDefault().post(new Event("NOTI_PERM_OK"));
        } else {
            MainBinding binding = activity.binding;
            // When binding is null, the denial passes without any notice.
            if (binding != null) {
                // 2000 is a custom duration in milliseconds, not one of the LENGTH_ constants.
                Snackbar.make(binding.getRoot(), "No permission: Notifications will not be shown for downloads", 2000).show();
            }
        }
    }
}
