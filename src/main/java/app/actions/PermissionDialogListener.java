/*
 * Dialog button handler for permission prompts, with the action fixed by the position given at
 * construction. Positions 0, 2 and 4 dismiss the dialog and start the matching permission launcher
 * on the activity. Positions 1, 3 and 5 dismiss it and show a 2000 ms snackbar about the refusal.
 * Any other position leaves the dialog alone and may ask for folder access.
 */
package app.actions;

import android.content.DialogInterface;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.download.DownloadConfig;
import com.google.android.material.snackbar.Snackbar;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    private final int position;
    private final MainActivity activity;

    public PermissionDialogListener(MainActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (position) {
            // 0 — request POST_NOTIFICATIONS permission
            case 0:
                activity.getClass();
                dialog.dismiss();
                activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                break;
            // 1 — show hint that download notifications will be hidden
            case 1:
                activity.getClass();
                dialog.dismiss();
                // The notice is built on the coordinator layout with a 2000 duration and only
                // appears once show is called.
                final Snackbar notice = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, "No permission: Notifications will not be shown for downloads", 2000);
                notice.show();
                break;
            // 2 — request WRITE_EXTERNAL_STORAGE permission
            case 2:
                activity.getClass();
                dialog.dismiss();
                // Write access uses its own launcher field, separate from the notification and
                // read launchers, so each request returns to its own callback.
                activity.writePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            // 3 — show "can't save to gallery without permission" snackbar
            case 3:
                activity.getClass();
                dialog.dismiss();
                final Snackbar galleryNotice = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, "Can't save file to gallery without permission!", 2000);
                galleryNotice.show();
                break;
            case 4:
                activity.getClass();
                dialog.dismiss();
                // launch read data access permission dialog
                activity.readPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                break;
            case 5:
                activity.getClass();
                dialog.dismiss();
                // This case takes its message from the permission_denied string resource rather
                // than a literal.
                final Snackbar deniedNotice = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, R.string.permission_denied, 2000);
                deniedNotice.show();
                break;
            default:
                activity.getClass();
                // Folder access with request 2 is asked only when notifications are enabled and
                // wifiOnly is false. For example, notificationsEnabled true with wifiOnly true
                // does nothing, and this branch never dismisses the dialog.
                if(DownloadConfig.notificationsEnabled && !DownloadConfig.wifiOnly) {
                    activity.requestFolderAccess(2);
                }
                break;
        }
    }
}
