/*
 * Runs a deferred action on one status item of a StatusesFragment, reached through
 * ActionHandler.target. When the isVideo flag is set, it opens the item in a full-screen viewer
 * with a shared-element transition; otherwise it passes the position to
 * StatusesFragment.showMessageAndUpdateItem. The flag only picks the branch, and the viewer class
 * is chosen from the item's own isVideo value.
 */
package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import app.statussaver.ActionHandler;

import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

public final class OpenMediaTask implements Runnable {

    public final ActionHandler fragment;
    /**
     * Chooses between opening a viewer and calling showMessageAndUpdateItem; it does not tell
     * whether the item itself is a video.
     */
    public final boolean isVideo;
    public final int position;
    public final View view;

    public OpenMediaTask(int position, View view, ActionHandler fragment, boolean isVideo) {
        this.fragment = fragment;
        this.isVideo = isVideo;
        this.position = position;
        this.view = view;
    }

    public void run() {
        StatusesFragment fragment;
        ActionHandler instance = this.fragment;
        boolean isVideo = this.isVideo;
        int columnIndex = this.position;
        if (isVideo) {
            fragment = (StatusesFragment) instance.target;
            // The name "trans_image_view" pairs the tapped view with the shared element of that
            // name in the started screen, and both branches use the same options bundle.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(fragment.O(), view, "trans_image_view");
            if (fragment.adapter.getStatusAt(position).isVideo) {
                Intent videoIntent = new Intent(fragment.l(), VideoPlayerActivity.class);
                videoIntent.putExtra("mediaUri", fragment.adapter.getStatusAt(position).uri.toString());
                videoIntent.putExtra("mediaTitle", "Status video");
                // Both viewers get the same four extras and differ only in class and title;
                // showingFrom is always 0 from here.
                videoIntent.putExtra("showingFrom", 0);
                videoIntent.putExtra("position", position);
                fragment.V(videoIntent, options.toBundle());
            } else {
                Intent imageIntent = new Intent(fragment.l(), ImageViewerActivity.class);
                imageIntent.putExtra("mediaUri", fragment.adapter.getStatusAt(position).uri.toString());
                imageIntent.putExtra("mediaTitle", "Status image");
                imageIntent.putExtra("showingFrom", 0);
                imageIntent.putExtra("position", position);
                fragment.V(imageIntent, options.toBundle());
            }
        } else {
            StatusesFragment.showMessageAndUpdateItem((StatusesFragment) instance.target, columnIndex);
        }
    }
}
