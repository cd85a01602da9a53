/*
 * Keeps one running scale across pinch gestures and applies it to both axes of the layout, so the
 * player view zooms evenly.
 */
package gestures;

import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

/**
 * Pinch zoom of the video player: scales the layout that holds the player view, from the default
 * scale (1) up to five times.
 */
public class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public static final float MAX_SCALE = 5.0f;
    public final RelativeLayout layout;
    public float scale = VideoPlayerActivity.defaultScale;

    public PinchZoomListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Multiplies the running scale by this step's factor, then clamps it between defaultScale
        // and 5; for example 4.0 × 1.5 = 6.0 becomes 5.0, and 1.0 × 0.8 stays at 1.0.
        scale = Math.max(VideoPlayerActivity.defaultScale, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
        layout.setScaleX(scale);
        layout.setScaleY(scale);
        // Returning true marks the event as handled, so the detector measures the next factor from
        // this point.
        return true;
    }
}
