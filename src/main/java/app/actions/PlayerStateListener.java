/*
 * Reacts to player state changes for the looper screen (kind 0) or the splitter screen (any other
 * kind), and casts target to match. On state 3 while firstLoad is set, it reveals the player and
 * hides the loading views. The splitter also reads the duration and warns when it is over 900 or
 * under 2 seconds. On every call, states 2 and 3 keep the screen on and states 1 and 4 allow it to
 * turn off.
 */
package app.actions;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.BaseActivity;
import app.player.PlayerListener;
import app.notice.ViewHelper;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

public final class PlayerStateListener implements PlayerListener {
    public final BaseActivity target;
    public final int kind;

    public PlayerStateListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPlayerState(int state) {
        switch (kind) {
            default:
                VideoSplitterActivity videoSplitterActivity = (VideoSplitterActivity) target;
                // firstLoad is cleared here, so the reveal and the duration checks run only once
                // until firstLoad is set again.
                if (videoSplitterActivity.firstLoad && state == 3) {
                    videoSplitterActivity.firstLoad = false;
                    videoSplitterActivity.playerView.setVisibility(0);
                    ((ConstraintLayout) videoSplitterActivity.binding.loading.root).setVisibility(4);
                    videoSplitterActivity.progressView.setVisibility(4);

                    // The duration is divided by 1000.0. For example, 905000 gives 905.0, which
                    // exceeds 900.0 and shows the first warning, while 1500 gives 1.5 and shows
                    // the second. Either warning only shows a message, and playback setup
                    // continues.
                    videoSplitterActivity.durationSeconds = videoSplitterActivity.videoPlayer.getDuration() / 1000.0;
                    double d = videoSplitterActivity.durationSeconds;
                    if (d > 900.0) {
                        ViewHelper.make(videoSplitterActivity.binding.container, 2131952135, -1).show();
                    } else if (d < 2.0) {
                        ViewHelper.make(videoSplitterActivity.binding.container, 2131952136, -1).show();
                    }
                }

                // Any other state value leaves keep-screen-on as it was.
                if (state == 1 || state == 4) {
                    videoSplitterActivity.playerView.setKeepScreenOn(false);
                    return;
                } else if (state == 3 || state == 2) {
                    videoSplitterActivity.playerView.setKeepScreenOn(true);
                    return;
                }
                return;
            case 0:
                VideoLooperActivity videoLooperActivity = (VideoLooperActivity) target;
                // The same one-time reveal as the splitter, without the duration checks.
                if (videoLooperActivity.firstLoad && state == 3) {
                    videoLooperActivity.firstLoad = false;
                    videoLooperActivity.binding.playerView.setVisibility(0);
                    ((ConstraintLayout) videoLooperActivity.binding.loading.root).setVisibility(4);
                    videoLooperActivity.progressOverlay.setVisibility(4);
                }

                if (state == 1 || state == 4) {
                    videoLooperActivity.binding.playerView.setKeepScreenOn(false);
                    return;
                } else if (state == 3 || state == 2) {
                    videoLooperActivity.binding.playerView.setKeepScreenOn(true);
                    return;
                }
        }
    }
}
