/*
 * A touch listener for the video player that feeds each event to the activity's
 * ScaleGestureDetector, calls performClick on ACTION_UP (value 1), and then always passes the same
 * event to SwipeTouchListener, whose result is returned.
 */
package app.actions;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.ui.SwipeTouchListener;

import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

public final class VideoScaleTouchListener extends SwipeTouchListener {
    public final VideoPlayerActivity activity;

    public VideoScaleTouchListener(VideoPlayerActivity videoPlayerActivity, Context context) {
        super(context);
        this.activity = videoPlayerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScaleGestureDetector scaleGestureDetector = this.activity.scaleDetector;
        // With no detector yet, or a null event, both scaling and performClick are skipped, but
        // the superclass still receives the event.
        if (scaleGestureDetector != null && motionEvent != null) {
            scaleGestureDetector.onTouchEvent(motionEvent);
            if (motionEvent.getAction() == 1) {
                view.performClick();
            }
        }
        return super.onTouch(view, motionEvent);
    }
}
