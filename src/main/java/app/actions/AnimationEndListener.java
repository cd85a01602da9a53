/*
 * After an animation ends, finishes saving the file at path: the path is added to
 * DownloadConfig.activeDownloads, the owner screen's controls come back, a long "saved" toast
 * appears, a "screenshot" analytics event is logged naming the screen, and a NEW_ADDED Event is
 * posted on the default EventBus. kind picks the screen: 0 treats owner as an ImageViewerActivity
 * and any other value as a VideoPlayerActivity. Only onAnimationEnd does anything; the start and
 * repeat callbacks are empty.
 */
package app.actions;

import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import app.events.Event;
import app.download.DownloadConfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;
import org.greenrobot.eventbus.EventBus;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * 0 selects the image-viewer branch and every other value the video-player branch, so owner
     * must be of the matching class or the cast in onAnimationEnd throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity owner;
    public final String path;

    public AnimationEndListener(AppCompatActivity owner, String path, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        AppCompatActivity owner = this.owner;
        String str = this.path;
        switch (kind) {
            case 0:
                // The path is recorded before the EventBus post, so any subscriber handling
                // NEW_ADDED can already find it in activeDownloads.
                DownloadConfig.activeDownloads.add(str);
                ImageViewerActivity imageViewerActivity = (ImageViewerActivity) owner;
                imageViewerActivity.controlsHidden = false;
                imageViewerActivity.showControls();
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(imageViewerActivity, (int) R.string.saved, 1).show();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(imageViewerActivity);
                Bundle bundle = new Bundle();
                bundle.putString("activity", "image_viewer");
                instance.logEvent("screenshot", bundle);
                EventBus.getDefault().post(new Event("NEW_ADDED"));
                return;
            default:
                // Same steps as case 0, except that the video player restores its system bars
                // instead of calling showControls, and the analytics bundle names video_player.
                DownloadConfig.activeDownloads.add(str);
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) owner;
                videoPlayerActivity.controlsHidden = false;
                videoPlayerActivity.showSystemBars();
                Toast.makeText(videoPlayerActivity, (int) R.string.saved, 1).show();
                FirebaseAnalytics instance2 = FirebaseAnalytics.getInstance(videoPlayerActivity);
                Bundle bundle2 = new Bundle();
                bundle2.putString("activity", "video_player");
                instance2.logEvent("screenshot", bundle2);
                EventBus.getDefault().post(new Event("NEW_ADDED"));
                return;
        }
    }
}
