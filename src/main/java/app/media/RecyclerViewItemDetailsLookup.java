/*
 * Finds the selection details for whichever list item lies under a touch event. The kind, fixed at
 * construction, picks the holder type to accept: 0 media, 1 split, 2 video, 3 status, and 4 the
 * select-videos screen. Each branch takes the child view under the event's x and y, gets its
 * holder, and returns that holder's details object if the type matches. A touch on empty space or
 * on a holder of another type gives null.
 */
package app.media;

import F1.t_2;


import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SelectVideoViewHolder;

import com.veldenix.phirke.statussaverplus.SelectVideosActivity;

public final class RecyclerViewItemDetailsLookup extends J7.a_2 {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both a RecyclerView and an Activity implement it; each
     * branch casts it back to the type its kind expects.
     */
    public final KeyEvent.Callback host;

    public RecyclerViewItemDetailsLookup(SelectVideosActivity selectVideosActivity) {
        this.kind = 4;
        this.host = selectVideosActivity;
    }

    /**
     * The kind must be 0 to 3 here: any other value falls to the default branch, which casts the
     * host to SelectVideosActivity and would throw ClassCastException.
     */
    public RecyclerViewItemDetailsLookup(int i, RecyclerView recyclerView) {
        this.kind = i;
        this.host = recyclerView;
    }

    @Override
    public t_2 y(MotionEvent motionEvent) {
        int i = this.kind;
        KeyEvent.Callback callback = this.host;
        t_2 details = null;
        switch (i) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) callback;
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    // The instanceof check turns a holder of another type into a null result
                    // rather than a failed cast.
                    if (holder instanceof MediaViewHolder) {
                        return ((MediaViewHolder) holder).details;
                    }
                }
                return null;
            case 1:
                RecyclerView recyclerView2 = (RecyclerView) callback;
                View child2 = recyclerView2.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child2 != null) {
                    RecyclerView.ViewHolder holder2 = recyclerView2.getChildViewHolder(child2);
                    if (holder2 instanceof SplitViewHolder) {
                        return ((SplitViewHolder) holder2).selectionKey;
                    }
                }
                return null;
            case 2:
                RecyclerView recyclerView3 = (RecyclerView) callback;
                View child3 = recyclerView3.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child3 != null) {
                    RecyclerView.ViewHolder holder3 = recyclerView3.getChildViewHolder(child3);
                    if (holder3 instanceof VideoViewHolder) {
                        return ((VideoViewHolder) holder3).selectionKey;
                    }
                }
                return null;
            case 3:
                RecyclerView recyclerView4 = (RecyclerView) callback;
                View child4 = recyclerView4.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child4 != null) {
                    RecyclerView.ViewHolder holder4 = recyclerView4.getChildViewHolder(child4);
                    if (holder4 instanceof StatusViewHolder) {
                        return ((StatusViewHolder) holder4).selectionKey;
                    }
                }
                return null;
            default:
                SelectVideosActivity selectVideosActivity = (SelectVideosActivity) callback;
                // The list view is read from the activity's binding on every call, not held in a
                // field.
                View child5 = ((RecyclerView) selectVideosActivity.binding.recyclerView).findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child5 != null) {
                    RecyclerView.ViewHolder holder5 = ((RecyclerView) selectVideosActivity.binding.recyclerView).getChildViewHolder(child5);
                    if (holder5 instanceof SelectVideoViewHolder) {
                        details = ((SelectVideoViewHolder) holder5).selection;
                    }
                }
                return details;
        }
    }
}
