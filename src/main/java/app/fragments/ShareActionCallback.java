/*
 * Builds and launches the share intent once the user picks a target app for one item. A saved file
 * always goes through AppUtils.buildShareIntent. A status does the same when its uri is a file
 * path; otherwise the uri is attached directly to a send intent. Each path checks for a context
 * first and drops the share if the fragment is detached.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.actions.ShareTargetCallback;
import app.model.MediaItem;
import app.model.StatusItem;
import app.statussaver.ActionHandler;
import app.util.AppUtils;

/**
 * Share target picked for one item. Kind 0: a saved file of the Saved tab (owner is the Saved
 * tab's ActionHandler, item a MediaItem), shared through its intentLauncher. Kind 1: a status of
 * the Statuses tab (owner is the StatusesFragment, item a StatusItem), shared through its
 * permissionLauncher. An empty package lets the user pick any app.
 */
public final class ShareActionCallback implements ShareTargetCallback {

    public final int kind;
    public final Object owner;
    public final Object item;
    public final boolean isVideo;

    public ShareActionCallback(int kind, Object owner, Object item, boolean isVideo) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.isVideo = isVideo;
    }

    @Override
    public void onSelected(String selectedPackage) {
        // Any kind other than 0 takes the status path and casts owner to StatusesFragment.
        if (kind == 0) {
            SavedFragment savedFragment = (SavedFragment) ((ActionHandler) owner).target;
            if (savedFragment.getContext() == null) {
                return;
            }
            Intent intent = AppUtils.buildShareIntent(savedFragment.getContext(), selectedPackage, ((MediaItem) item).path, isVideo);
            // If buildShareIntent returns null, nothing is launched.
            if (intent != null) {
                savedFragment.intentLauncher.launch(intent);
            }
            return;
        }
        StatusesFragment fragment = (StatusesFragment) owner;
        if (fragment.getContext() == null) {
            return;
        }
        Uri uri = ((StatusItem) item).uri;
        Intent intent;
        if ("file".equals(uri.getScheme())) {
            // A status file on storage: shared through the FileProvider like a saved file.
            intent = AppUtils.buildShareIntent(fragment.getContext(), selectedPackage, uri.getPath(), isVideo);
        } else {
            // Any non-file scheme is attached as EXTRA_STREAM with read permission granted, so the
            // receiver can open the uri without its own storage access.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType(isVideo ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Only a non-empty package pins the receiver.
            if (!selectedPackage.isEmpty()) {
                intent.setPackage(selectedPackage);
            }
        }
        // A missing receiver app is logged instead of crashing the tab.
        try {
            fragment.permissionLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
