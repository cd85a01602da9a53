/*
 * Feeds every touch that reaches a RecyclerView to a GestureDetector and always returns false from
 * onInterceptTouchEvent, so the list keeps its scrolling and item clicks while the detector still
 * sees the gestures. Every kind value makes the same call, and the other two callbacks are empty
 * because this listener never claims a gesture.
 */
package app.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.ItemTouchHandler;

public final class GestureTouchListener implements ItemTouchHandler {

    public final int kind;
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector, int kind) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        switch (kind) {
            case 0: {
                detector.onTouchEvent(e);
                break;
            }
            case 1: {
                detector.onTouchEvent(e);
                break;
            }
            default: {
                detector.onTouchEvent(e);
                break;
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
