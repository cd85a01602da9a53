/*
 * Starts dragging a merge-list row as soon as its handle is pressed, by asking the adapter's
 * listener to begin dragging that holder.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import app.media.PreviewViewHolder;

import core.VideoItemListener;

/**
 * Touch listener of a merge-list row told apart by kind. Kind 1 is the drag handle: touching it
 * starts dragging the row.
 */
public final class ItemTouchListener implements View.OnTouchListener {
    public final int kind;
    public final PreviewViewHolder holder;

    public ItemTouchListener(int kind, PreviewViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Only ACTION_DOWN reacts, so the drag begins on first contact. Returning false lets the
     * view's own touch handling still run.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Kind 1 is the only kind created.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((VideoItemListener) holder.adapter.listener).onStartDrag(holder);
        }
        return false;
    }
}
