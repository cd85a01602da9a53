/*
 * Tasks for the image viewer, keyed by an action code, with two of them chained into a screenshot
 * flow. The default code hides the controls and schedules code 1 on the main looper after 500 ms.
 * Code 1 captures the screen and hands the result to a PendingAction 200 ms later. Code 0 only
 * hides the toolbar.
 */
package app.actions;

import android.os.Handler;
import android.os.Looper;

import capture.ScreenshotHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import app.customtabs.EmptyStateBinding;
import tasks.PendingAction;

public final class ImageViewerRunnable implements Runnable {
    public final int action;
    public final ImageViewerActivity activity;

    public ImageViewerRunnable(ImageViewerActivity imageViewerActivity, int i) {
        this.action = i;
        this.activity = imageViewerActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ImageViewerActivity imageViewerActivity = this.activity;
        switch (i) {
            case 0:
                EmptyStateBinding emptyStateBinding = imageViewerActivity.binding;
                // The binding may be null by the time this task runs, so the toolbar is hidden
                // only if the binding still exists; 8 is View.GONE.
                if (emptyStateBinding != null) {
                    ((MaterialToolbar) emptyStateBinding.toolbar).setVisibility(8);
                    return;
                }
                return;
            case 1:
                // No capture happens if the binding is null when the task runs.
                if (imageViewerActivity.binding == null) {
                    return;
                }
                String screenshot = new ScreenshotHelper().capture(imageViewerActivity);
                new Handler(Looper.getMainLooper()).postDelayed(new PendingAction(imageViewerActivity, 28, screenshot), 200L);
                return;
            default:
                // Hide the controls before the screenshot is taken
                imageViewerActivity.controlsHidden = true;
                imageViewerActivity.hideControls();
                // The new runnable is posted to the main looper, so the capture in code 1 runs 500
                // ms after the controls were told to hide.
                new Handler(Looper.getMainLooper()).postDelayed(new ImageViewerRunnable(imageViewerActivity, 1), 500L);
                return;
        }
    }
}
