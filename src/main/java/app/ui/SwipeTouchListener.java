/*
 * Builds a GestureDetector whose only override is onDown, and sends every touch on the view to it.
 * Subclasses reach the detector through the public field.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base touch listener of the video player's view: feeds the gesture detector, which takes every
 * touch that starts on the view, so the view's own touch handling does not run as well.
 */
public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent report ACTION_DOWN as handled, so the view
                // keeps receiving the move and up events of that gesture.
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The detector's answer becomes the return value; whenever it is true, the view's own
        // onTouchEvent is skipped.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
