/*
 * Player listener for the video player activity that ties the screen and system bars to playback.
 * When playback starts it calls showPlayerAfterDelay, clears pending handler work, schedules
 * VideoPlayerRunnable code 5 and keeps the screen on. When playback stops it shows the system bars
 * and lets the screen turn off. A playback error shows a short toast.
 */
package app.actions;

import android.widget.Toast;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;
import com.veldenix.phirke.statussaverplus.views.CustomPlayerView;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class VideoPlayerControlsListener implements Player.Listener {
    public final VideoPlayerActivity activity;

    public VideoPlayerControlsListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (z) {
            // While playing, hide the system bars after three seconds
            VideoPlayerActivity.showPlayerAfterDelay(videoPlayerActivity);
            // Clearing the handler first leaves only one pending hide, restarting the three
            // seconds on each play. It also drops any other work posted on this handler.
            videoPlayerActivity.handler.removeCallbacksAndMessages(null);
            videoPlayerActivity.handler.postDelayed(new VideoPlayerRunnable(videoPlayerActivity, 5), 3000L);
            ((CustomPlayerView) videoPlayerActivity.binding.firstView).setKeepScreenOn(true);
            return;
        }
        videoPlayerActivity.showSystemBars();
        ((CustomPlayerView) videoPlayerActivity.binding.firstView).setKeepScreenOn(false);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackError) {
        // The final 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, R.string.videoCorrupted, 0).show();
    }
}
