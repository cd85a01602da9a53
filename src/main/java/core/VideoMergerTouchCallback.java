/*
 * Works through an ItemTouchHelper; each move and swipe is forwarded to the adapter, which changes
 * its own list.
 */
package core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import widgets.VideoMergerAdapter;

/**
 * Drag and swipe rules of the merge grid: a row can be dragged in any direction to change the
 * order, and swiped sideways to remove it from the list.
 */
public final class VideoMergerTouchCallback extends ItemTouchHelper.Callback {
    public final VideoMergerAdapter adapter;

    public VideoMergerTouchCallback(VideoMergerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed, because in a grid the target can sit beside the row as
        // well as above or below it.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // START and END follow the layout direction, so swiping works the same in right-to-left
        // locales.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so the drag continues from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.removeAt(viewHolder.getAdapterPosition());
    }
}
