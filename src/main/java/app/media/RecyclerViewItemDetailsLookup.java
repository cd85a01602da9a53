package app.media;

import F1.t_2;

import G1.i0_2;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SelectVideoViewHolder;

import com.veldenix.phirke.statussaverplus.SelectVideosActivity;

/**
 * Finds the selection details for the row under a touch event. Kinds 0 to 3 search a RecyclerView
 * given directly, and each accepts one holder type. Any other kind searches the list of a
 * SelectVideosActivity.
 */
public final class RecyclerViewItemDetailsLookup extends J7.a_2 {
    public final int kind;
    public final KeyEvent.Callback host;

    /**
     * Kind 4 keeps the activity rather than its RecyclerView, so the list is read from binding on
     * every event.
     */
    public RecyclerViewItemDetailsLookup(SelectVideosActivity selectVideosActivity) {
        this.kind = 4;
        this.host = selectVideosActivity;
    }

    public RecyclerViewItemDetailsLookup(int i, RecyclerView recyclerView) {
        this.kind = i;
        this.host = recyclerView;
    }

    @Override
    public t_2 y(MotionEvent motionEvent) {
        int i = this.kind;
        KeyEvent.Callback callback = this.host;
        // Stays null when the event hits no row or hits a row of another holder type. The
        // selection code then treats the touch as outside any item.
        t_2 details = null;
        switch (i) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) callback;
                View child = recyclerView.F(motionEvent.getX(), motionEvent.getY());
                if (child != null) {
                    i0_2 holder = recyclerView.N(child);
                    if (holder instanceof MediaViewHolder) {
                        return ((MediaViewHolder) holder).details;
                    }
                }
                return null;
            case 1:
                RecyclerView recyclerView2 = (RecyclerView) callback;
                View child2 = recyclerView2.F(motionEvent.getX(), motionEvent.getY());
                if (child2 != null) {
                    i0_2 holder2 = recyclerView2.N(child2);
                    if (holder2 instanceof DelayedRunnable) {
                        return ((DelayedRunnable) holder2).details;
                    }
                }
                return null;
            case 2:
                RecyclerView recyclerView3 = (RecyclerView) callback;
                View child3 = recyclerView3.F(motionEvent.getX(), motionEvent.getY());
                if (child3 != null) {
                    i0_2 holder3 = recyclerView3.N(child3);
                    if (holder3 instanceof VideoViewHolder) {
                        return ((VideoViewHolder) holder3).details;
                    }
                }
                return null;
            case 3:
                RecyclerView recyclerView4 = (RecyclerView) callback;
                View child4 = recyclerView4.F(motionEvent.getX(), motionEvent.getY());
                if (child4 != null) {
                    i0_2 holder4 = recyclerView4.N(child4);
                    if (holder4 instanceof StatusViewHolder) {
                        return ((StatusViewHolder) holder4).details;
                    }
                }
                return null;
            default:
                SelectVideosActivity selectVideosActivity = (SelectVideosActivity) callback;
                // Reading binding.recyclerView per event picks up whatever list the activity
                // currently holds.
                View child5 = ((RecyclerView) selectVideosActivity.binding.recyclerView).F(motionEvent.getX(), motionEvent.getY());
                if (child5 != null) {
                    i0_2 holder5 = ((RecyclerView) selectVideosActivity.binding.recyclerView).N(child5);
                    if (holder5 instanceof SelectVideoViewHolder) {
                        details = ((SelectVideoViewHolder) holder5).selection;
                    }
                }
                return details;
        }
    }
}
