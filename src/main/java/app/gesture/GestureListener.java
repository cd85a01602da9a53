/*
 * Supplies a grid's gesture-detector callbacks, consuming single taps and leaving every other
 * gesture to the SimpleOnGestureListener defaults.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gesture listener of a grid's touch detector. Item taps and long presses are handled by the item
 * views and the selection tracker, so a tap is only reported as consumed.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerView recyclerView;

    public GestureListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true marks the tap as handled by the detector.
        return true;
    }
}
