/*
 * Tasks for the video player, keyed by an action code, that act on the activity's player, binding
 * and system bars. Codes 4 and 1 form the screenshot chain. Code 4 pauses playback and hides the
 * bars, then posts code 1 on the main looper after 500 ms. Code 1 captures the screen and hands
 * the result to a PendingAction 200 ms later. Codes 1, 2 and 3 return early when the binding is
 * null, since a delayed task may run after it is gone.
 */
package app.actions;

import android.os.Handler;
import android.os.Looper;

import bindings.CardItemBinding;
import capture.ScreenshotHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;
import com.veldenix.phirke.statussaverplus.views.CustomPlayerView;
import androidx.media3.exoplayer.ExoPlayer;
import tasks.PendingAction;

/**
 * Action 0 prepares the player, 1 captures a screenshot and 2 hides the toolbar. 3 fades the
 * player in, 4 pauses then captures, and any other value hides the system bars.
 */
public final class VideoPlayerRunnable implements Runnable {
    public final int action;
    public final VideoPlayerActivity activity;

    public VideoPlayerRunnable(VideoPlayerActivity videoPlayerActivity, int i) {
        this.action = i;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        switch (i) {
            case 0:
                ExoPlayer playerEngine = videoPlayerActivity.player;
                // Preparing is skipped when player is null.
                if (playerEngine != null) {
                    playerEngine.prepare();
                    return;
                }
                return;
            case 1:
                if (videoPlayerActivity.binding == null) {
                    return;
                }
                // The capture result reaches the activity through PendingAction code 29 after a
                // further 200 ms.
                String screenshot = new ScreenshotHelper().capture(videoPlayerActivity);
                new Handler(Looper.getMainLooper()).postDelayed(new PendingAction(videoPlayerActivity, 29, screenshot), 200L);
                return;
            case 2:
                CardItemBinding cardItemBinding = videoPlayerActivity.binding;
                if (cardItemBinding != null) {
                    ((MaterialToolbar) cardItemBinding.fourthView).setVisibility(8);
                    return;
                }
                return;
            case 3:
                // Fade the player view in
                CardItemBinding cardItemBinding2 = videoPlayerActivity.binding;
                if (cardItemBinding2 != null) {
                    // Alpha is set to 0 before the view is made visible, so it appears transparent
                    // and then animates to full opacity over 200 ms. setListener(null) removes any
                    // listener left on the view's animator.
                    try {
                        ((CustomPlayerView) cardItemBinding2.firstView).setAlpha(0.0f);
                        ((CustomPlayerView) videoPlayerActivity.binding.firstView).setVisibility(0);
                        ((CustomPlayerView) videoPlayerActivity.binding.firstView).bringToFront();
                        ((CustomPlayerView) videoPlayerActivity.binding.firstView).animate().alpha(1.0f).setDuration(200L).setListener(null);
                        return;
                    } catch (NullPointerException e4) {
                        e4.printStackTrace();
                        return;
                    }
                }
                return;
            case 4:
                // Hide the controls before the screenshot is taken
                videoPlayerActivity.player.pause();
                videoPlayerActivity.controlsHidden = true;
                videoPlayerActivity.hideSystemBars();
                // Posting code 1 with a 500 ms delay puts the capture after the bars have been
                // told to hide.
                new Handler(Looper.getMainLooper()).postDelayed(new VideoPlayerRunnable(videoPlayerActivity, 1), 500L);
                return;
            default:
                // Reached by code 5 from the playing listener and by any other unlisted code. It
                // hides the bars without touching controlsHidden.
                videoPlayerActivity.hideSystemBars();
                return;
        }
    }
}
