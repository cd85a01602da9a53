/*
 * Defers a reload on the looper activity. Actions 0 and 1 both call loadSelectedVideo, which the
 * picker results use after storing a URI. Any other action calls loadVideoFile, which onFileReady
 * uses after receiving a File.
 */
package app.actions;

import com.veldenix.phirke.statussaverplus.VideoLooperActivity;

public final class LooperRefreshRunnable implements Runnable {

    public final VideoLooperActivity activity;

    public final int action;

    public LooperRefreshRunnable(VideoLooperActivity videoLooperActivity, int i) {
        this.action = i;
        this.activity = videoLooperActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 1:
                this.activity.loadSelectedVideo();
                return;
            case 0:

                this.activity.loadSelectedVideo();
                return;
        default:
            this.activity.loadVideoFile();
    }
}
}
