/*
 * Binds the activity's videoList into card rows. Each row shows the video's durationText and a
 * Glide-loaded thumbnail of its path, and rows whose position is in the selection tracker are
 * highlighted. Item ids come from path hashes, while selection is tracked by position, and the
 * card layout is bound by hand.
 */
package app.actions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.CardItemBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import cache.CacheStrategy;
import compat.ColorResolver;
import imaging.GlideRequestOptions;
import recycler.AdapterBase;
import recycler.ViewHolderBase;
import selection.SelectionTracker;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SelectVideosActivity;

/**
 * Adapter that lists the videos of {@link SelectVideosActivity} and highlights the selected ones.
 */
public final class SelectVideosAdapter extends AdapterBase {
    {
        // Set in the instance initializer, which runs before the constructor body, so stable ids
        // are on from the start.
        this.setHasStableIds(true);
    }

    public final SelectVideosActivity activity;

    public SelectVideosAdapter(SelectVideosActivity a) {
        super();
        this.activity = a;
    }

    @Override
    public final int getItemCount() {
        // A null videoList counts as zero rows rather than throwing.
        return this.activity.videoList != null ?
                this.activity.videoList.size() : 0;
    }

    /** Rebinds every row after the list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final long getItemId(int index) {
        // The id is the path's hashCode widened to long, so it follows the file rather than the
        // row. For example, a path whose hashCode is -5 gets id -5.
        return ((SelectVideoItem) this.activity.videoList.get(index)).path.hashCode();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        SelectVideoViewHolder viewHolder = ((SelectVideoViewHolder) holder);
        // Selection is keyed by row position, not by getItemId, so the key is the position widened
        // to long and stored on the holder's StableKey.
        long key = position;
        StableKey selection = viewHolder.selection;
        selection.key = key;
        SelectionTracker tracker = viewHolder.parent.activity.selectionTracker;
        boolean isSelected = tracker.selection.contains(key);
        int bgColor;
        SelectVideosActivity ac = viewHolder.parent.activity;
        // Selected rows get the select_color background and unselected rows get 0, a fully
        // transparent colour, so a recycled row drops its previous item's highlight.
        if (isSelected) {
            bgColor = ColorResolver.getColor(ac, R.color.select_color);
        } else {
            bgColor = 0;
        }
        holder.itemView.setBackgroundColor(bgColor);
        // Selection also dims the card, with alpha 0.5 when selected and 1 otherwise, and this is
        // reset on every bind.
        float cardAlpha = ac.selectionTracker.selection.contains(selection.key) ?
                (float) 0.5 : (float) 1;
        MaterialCardView materialCardView = (MaterialCardView) viewHolder.binding.card;
        materialCardView.setAlpha(cardAlpha);
        SelectVideosActivity activity = this.activity;
        SelectVideoItem item = (SelectVideoItem) activity.videoList.get(position);
        String durationText = ((SelectVideoItem) activity.videoList.get(position)).durationText;
        TextView title = ((TextView) viewHolder.binding.title);
        title.setText(durationText);
        // Glide loads the file path with the shared transform options and the default disk cache
        // strategy into the thumbnail view.
        RequestBuilder<Drawable> requestBuilder = (RequestBuilder<Drawable>)
                Glide.with(activity)
                        .load(item.path)
                        .apply(new GlideRequestOptions().applyTransform())
                        .diskCacheStrategy(CacheStrategy.DEFAULT_STRATEGY);
        ShapeableImageView image = (ShapeableImageView) viewHolder.binding.thumbnail;
        requestBuilder.into(image);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Bind the item layout by hand, reporting the first view that is missing
        View root = activity.getLayoutInflater().inflate(2131558495, null, false);
        // missingId is updated before each lookup, so when one returns null it still holds that
        // view's id for the error message.
        int missingId = 2131361923;
        MaterialCardView card = ViewBindings.findChildViewById(root, R.id.selectCard);
        if (card != null) {
            ConstraintLayout layout = (ConstraintLayout) root;
            missingId = 2131362113;
            ImageView imageView = ViewBindings.findChildViewById(root, R.id.selectCheck);
            if (imageView != null) {
                missingId = 2131362116;
                ShapeableImageView thumbnail = ViewBindings.findChildViewById(root, R.id.selectThumbnail);
                if (thumbnail != null) {
                    missingId = 2131362481;
                    TextView title = ViewBindings.findChildViewById(root, R.id.selectTitle);
                    if (title != null) {
                        CardItemBinding binding2 = new CardItemBinding(layout, card, layout, imageView, thumbnail, title, 11);
                        return new SelectVideoViewHolder(this, binding2);
                    }
                }
            }
        }
        // Reached only when a lookup failed. The numeric id is turned into its resource name for
        // the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
