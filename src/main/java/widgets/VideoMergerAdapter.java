/*
 * A RecyclerView adapter over a list of video paths. Every edit made here also changes the
 * activity's list. Each row is a PreviewViewHolder built from an inflated binding, and Glide loads
 * its thumbnail from the path. moveItem, removeAt and clearAll change the list first and then
 * notify the adapter. removeAt and clearAll also call eventListener, when it is set, so the screen
 * can react to the new count.
 */
package widgets;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;

import android.support.v4.media.d_2;

import java.util.ArrayList;
import java.util.Collections;

import app.media.PreviewViewHolder;
import events.AdapterEventListener;
import recycler.AdapterBase;
import recycler.ViewHolderBase;

/**
 * The merge grid: one row per video path, in merge order. Rows can be moved and removed; the
 * event listener hears every change of the count.
 */
public final class VideoMergerAdapter extends AdapterBase {
    public final VideoMergerActivity activity;
    /** The same list as the activity's videoPaths. */
    public final ArrayList<String> paths;
    /** The activity, as core.VideoItemListener: opens previews and starts drags. */
    public Object listener;
    public AdapterEventListener eventListener;

    public VideoMergerAdapter(VideoMergerActivity activity, ArrayList<String> paths, Object listener) {
        this.activity = activity;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated binding comes from d_2.e, using the activity's inflater and the parent
        // RecyclerView.
        return new PreviewViewHolder(this, d_2.e(activity.getLayoutInflater(), parent));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        PreviewViewHolder row = (PreviewViewHolder) holder;
        // The row's binding field P is cast to a ShapeableImageView, so the layout must give P
        // that type.
        Glide.with(activity).load(paths.get(position)).into((ShapeableImageView) row.binding.P);
    }

    /** Moves the row at from to to, keeping the merge order in paths. */
    public void moveItem(int from, int to) {
        // Indices outside the list are ignored without error, so a stale drag position cannot
        // throw.
        if (from < 0 || to < 0 || from >= paths.size() || to >= paths.size()) {
            return;
        }
        // Swapping one neighbour at a time shifts every row between from and to by one place. For
        // example, moving from 1 to 3 on [a,b,c,d] gives [a,c,b,d] and then [a,c,d,b], which is
        // the same order notifyItemMoved describes.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(paths, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(paths, i, i - 1);
            }
        }
        // A move leaves the count unchanged, so eventListener is not told.
        notifyItemMoved(from, to);
    }

    /** Removes the row at position. */
    public void removeAt(int position) {
        if (position < 0 || position >= paths.size()) {
            return;
        }
        // The list is edited before the notify, so the adapter sees the shorter list when it
        // updates.
        paths.remove(position);
        notifyItemRemoved(position);
        if (eventListener != null) {
            eventListener.onItemCountChanged();
        }
    }

    /** Empties the list. */
    public void clearAll() {
        paths.clear();
        // Every position goes at once, so all rows are redrawn rather than removed one by one.
        notifyDataSetChanged();
        if (eventListener != null) {
            eventListener.onItemCountChanged();
        }
    }
}
