/*
 * Click handler for the image viewer that picks one of two behaviours from an action code fixed at
 * construction, reading and changing state on the activity it holds.
 */
package app.actions;

import android.view.View;

import com.veldenix.phirke.statussaverplus.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
    public final int action;
    public final ImageViewerActivity activity;

    public ImageViewerClickListener(ImageViewerActivity imageViewerActivity, int i) {
        this.action = i;
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ImageViewerActivity imageViewerActivity = this.activity;
        switch (i) {
            case 0:
                imageViewerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Any code other than 0 lands here. The flag is flipped first, so a true value now
                // means the controls were showing and must be hidden. For example, false becomes
                // true and hideControls runs.
                imageViewerActivity.controlsHidden = !imageViewerActivity.controlsHidden;
                if (imageViewerActivity.controlsHidden) {
                    imageViewerActivity.hideControls();
                    return;
                } else {
                    imageViewerActivity.showControls();
                    return;
                }
        }
    }
}
