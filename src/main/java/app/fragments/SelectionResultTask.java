/*
 * Acts on a yes/no result for one status item on the UI thread. Mode 0 opens a share-options
 * bottom sheet for the item, and any other mode saves the item's media. A false result in either
 * mode falls back to StatusesFragment.showMessageAndUpdateItem. The handler's target must be a
 * StatusesFragment, or the cast throws.
 */
package app.fragments;

import android.net.Uri;

import app.actions.ShareOptionsDialogFragment;
import app.model.StatusItem;
import app.statussaver.ActionHandler;
import com.google.android.material.snackbar.Snackbar;
import com.veldenix.phirke.statussaverplus.R;
import files.FileUtils;

public final class SelectionResultTask implements Runnable {

    public final int mode;
    public final int position;
    public final boolean selected;
    public final ActionHandler fragment;

    public SelectionResultTask(ActionHandler fragment, boolean selected, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.selected = selected;
        this.position = position;
    }

    @Override
    public final void run() {
        StatusesFragment fragment;
        boolean isVideo;
        int mode = this.mode;
        int columnIndex = this.position;
        boolean isSelected = this.selected;
        ActionHandler instance = this.fragment;
        switch (mode) {
            case 0:
                if (isSelected) {
                    fragment = (StatusesFragment) instance.target;
                    StatusItem fileItem = fragment.adapter.getStatusAt(columnIndex);
                    // StatusFragmentListener.c logs SHARE_COMPLETE only while paused is true, so
                    // the flag starts out false for this share.
                    fragment.paused = false;
                    isVideo = fileItem.isVideo;
                    ShareOptionsDialogFragment dialog = ShareOptionsDialogFragment.newInstance(fragment.fileWatcher, true);
                    // The callback gets the item and the video flag read above, and is attached
                    // before the dialog is shown.
                    dialog.shareCallback = new ShareActionCallback(1, fragment, fileItem, isVideo);
                    dialog.show(fragment.k(), "ActionBottomDialog");
                } else {
                    StatusesFragment.showMessageAndUpdateItem((StatusesFragment) instance.target, columnIndex);
                }
                break;
            default:
                if (isSelected) {
                    fragment = (StatusesFragment) instance.target;
                    Uri uri = fragment.adapter.getStatusAt(columnIndex).uri;
                    try {
                        // The StatusFragmentListener passed here is a FileCallback whose
                        // onFileReady records the saved path, shows a snackbar and posts
                        // NEW_ADDED.
                        FileUtils.saveMedia(fragment.P(), uri, new StatusFragmentListener(fragment));
                    } catch (Exception ex) {
                        Snackbar.make(fragment.layoutBinding.rootLayout, R.string.failure, 4000).show();
                    }
                    // This runs both after a normal return and after a caught exception, so the
                    // selection is cleared whenever a save was attempted.
                    fragment.selectionTracker.clearSelection();
                } else {
                    StatusesFragment.showMessageAndUpdateItem((StatusesFragment) instance.target, columnIndex);
                }
                break;
        }
    }
}
