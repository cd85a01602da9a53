/*
 * Both branches run the same steps on their own activity type, with kind 28 the image viewer and
 * any other value the video player, so a change to one usually belongs in the other.
 */
package tasks;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import app.actions.AnimationEndListener;

import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

/**
 * Ends a screenshot of the image viewer (kind 28) or the video player (kind 29): plays the
 * viewer's sound and flashes the screen; AnimationEndListener then brings the controls back and
 * reports the saved file. When the capture failed (path null) the controls come back with a toast.
 */
public final class PendingAction implements Runnable {
    public final Object owner;
    public final int kind;
    public final String path;

    public PendingAction(Object owner, int kind, String path) {
        this.owner = owner;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public void run() {
        View content;
        if (kind == 28) {
            ImageViewerActivity activity = (ImageViewerActivity) owner;
            // A null binding ends the run with no sound, toast or flash.
            if (activity.binding == null) {
                return;
            }
            if (path == null) {
                // controlsHidden is reset before the controls come back, so the flag matches the
                // screen.
                activity.controlsHidden = false;
                activity.showControls();
                Toast.makeText(activity, R.string.screenshot_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Plays soundId at full volume on both channels, priority 0, no loop, normal rate.
            activity.soundPool.play(activity.soundId, 1f, 1f, 0, 0, 1f);
            content = activity.findViewById(android.R.id.content);
        } else {
            VideoPlayerActivity activity = (VideoPlayerActivity) owner;
            if (activity.binding == null) {
                return;
            }
            if (path == null) {
                activity.controlsHidden = false;
                activity.showSystemBars();
                Toast.makeText(activity, R.string.screenshot_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            activity.soundPool.play(activity.soundId, 1f, 1f, 0, 0, 1f);
            content = activity.findViewById(android.R.id.content);
        }
        // Fades the content from 20% to full opacity over 300 ms.
        AlphaAnimation flash = new AlphaAnimation(0.2f, 1.0f);
        flash.setDuration(300L);
        // AnimationEndListener gets mode 0 for the image viewer or 1 for the video player, along
        // with the saved path.
        flash.setAnimationListener(new AnimationEndListener((AppCompatActivity) owner, path, kind == 28 ? 0 : 1));
        content.startAnimation(flash);
    }
}
