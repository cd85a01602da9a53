/*
 * Reports the result of a delete that a viewer activity started. On success it shows a toast,
 * posts NEW_ADDED and finishes the activity; on failure it shows a retry toast and the viewer
 * stays open.
 */
package app.callbacks;

import android.app.Activity;
import android.widget.Toast;

import com.veldenix.phirke.statussaverplus.R;

import app.actions.MenuActionListener;
import app.download.BooleanCallback;
import app.events.Event;
import org.greenrobot.eventbus.EventBus;

/**
 * Gets the outcome of deleting the file shown by a viewer (kind 6 the image viewer, 7 the video
 * player, through MenuActionListener's target): a deleted file closes the viewer and the lists are
 * told to reload; a failure is reported.
 */
public final class ActionCallback implements BooleanCallback {
    public final int kind;
    public final MenuActionListener owner;

    public ActionCallback(int kind, MenuActionListener owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(boolean deleted) {
        // owner.target must be the viewer activity; any other object fails this cast.
        Activity activity = (Activity) owner.target;
        if (deleted) {
            Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show();
            // NEW_ADDED goes out before finish, so the tabs underneath are told to reload by the
            // time the viewer closes.
            EventBus.getDefault().post(new Event("NEW_ADDED"));
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        }
    }
}
