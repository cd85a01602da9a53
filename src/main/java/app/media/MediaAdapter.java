/*
 * Backs one RecyclerView list whose row kind is fixed by mode. Mode 0 binds MediaItem rows into
 * files_card, 1 binds SplitItem rows into split_card, 2 binds VideoItem rows into video_card, and
 * any other value binds StatusItem rows into status_card. A single raw items list holds whichever
 * item type the mode implies, so every cast in the binders, getters and searches assumes that
 * items and mode agree. On each bind, a holder's SelectionItemDetails key is reset to the bound
 * position. When a tracker is set, the card's checked state follows whether that key is in the
 * tracker's selection.
 */
package app.media;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import app.imageload.LoadOptions;
import app.model.MediaItem;
import app.model.SplitItem;
import app.model.StatusItem;
import app.model.VideoItem;
import recycler.AdapterBase;
import recycler.ViewHolderBase;
import selection.SelectionTracker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.veldenix.phirke.statussaverplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class MediaAdapter extends AdapterBase
{
    /**
     * Raw list whose element type follows mode. The main constructor keeps the caller's list
     * object itself, while setItems in mode 2 swaps in a new ArrayList. The context-only
     * constructor leaves it null until setItems runs.
     */
    public List items;
    /**
     * Fixed at construction; every switch in the adapter uses it to choose the layout, the holder,
     * the item cast and the sort.
     */
    public final int mode;
    public final Context context;
    /**
     * May stay null; binding then leaves each card's checked state as it was.
     */
    public SelectionTracker tracker;
    /**
     * getItemViewType returns this for every row, and onCreateViewHolder stores back the type
     * RecyclerView hands it, so the value round-trips unless assigned from outside.
     */
    public int viewType = 2;
    /**
     * The row click listeners cast this to a mode-specific type: ActionCallbacks for split rows,
     * ActionHandler for status rows and VideoOptionHandler for video rows. It must be set to the
     * matching type before any click.
     */
    public Object host;

    @Override
    public int getItemCount()
    {
        // All branches return the same result. A null list counts as empty, which covers the
        // context-only constructor before setItems runs.
        switch (mode)
        {
            case 0:
                return items != null ? items.size() : 0;
            case 1:
                return items != null ? items.size() : 0;
            case 2:
                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public long getItemId(int position)
    {
        // Modes 0 to 2 take the id from the item. The status mode answers -1, and its constructor
        // branch is the only one that leaves stable ids off.
        switch (mode)
        {
            case 0:
                return ((MediaItem) items.get(position)).id;
            case 1:
                return ((SplitItem) items.get(position)).id;
            case 2:
                return ((VideoItem) items.get(position)).id;
            default:
                return -1L;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        switch (mode)
        {
            case 0:
                return viewType;
            case 1:
                return viewType;
            case 2:
                return viewType;
            default:
                return viewType;
        }
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater;
        switch (mode)
        {
            case 0:
                this.viewType = viewType;
                inflater = LayoutInflater.from(context);
                View itemView0 = inflater.inflate(R.layout.files_card, parent, false);
                return new MediaViewHolder(this, itemView0);
            case 1:
                this.viewType = viewType;
                inflater = LayoutInflater.from(context);
                View itemView1 = inflater.inflate(R.layout.split_card, parent, false);
                return new SplitViewHolder(this, itemView1);
            case 2:
                this.viewType = viewType;
                inflater = LayoutInflater.from(context);
                View itemView2 = inflater.inflate(R.layout.video_card, parent, false);
                return new VideoViewHolder(this, itemView2);
            default:
                this.viewType = viewType;
                View outView3 = LayoutInflater.from(context).inflate(R.layout.status_card, parent, false);
                return new StatusViewHolder(this, outView3);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder1, int position)
    {
        ImageView imageView;
        RequestManager requestManager;
        SelectionTracker tracker;
        SelectionItemDetails selectionKey;
        MaterialCardView card;

        // Shared by the Glide loads in modes 0 and 2 and the status mode; the split-mode load sets
        // a signature instead.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;

        switch (mode)
        {
            case 0:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder1;
                MediaItem file = (MediaItem) items.get(position);
                selectionKey = mediaViewHolder.details;
                // The key is the adapter position, rewritten on every bind so that a recycled
                // holder never keeps its previous row's key.
                selectionKey.key = position;
                if ((tracker = mediaViewHolder.owner.tracker) != null)
                {
                    // Only the mode-0 lookup is wrapped. Any exception from reading the key or the
                    // selection is printed, and the card keeps its earlier checked state.
                    try
                    {
                        card = mediaViewHolder.card;
                        Long mediaId = selectionKey.getKey();
                        boolean isSelected = tracker.selection.contains(mediaId);
                        card.setChecked(isSelected);
                    } catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }
                }
                ((RequestBuilder) Glide.with(context).load(file.path)
                    .apply(new LoadOptions().defaults())
                    .diskCacheStrategy(cacheStrategy)).into(mediaViewHolder.thumbnail);
                // Videos show the badge and a duration label. Other files remove the badge but
                // keep the label's space as INVISIBLE, so the text row does not collapse.
                if (file.isVideo)
                {
                    mediaViewHolder.badge.setVisibility(View.VISIBLE);
                    mediaViewHolder.label.setVisibility(View.VISIBLE);
                    mediaViewHolder.label.setText(file.duration);
                }
                else
                {
                    mediaViewHolder.badge.setVisibility(View.GONE);
                    mediaViewHolder.label.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                SplitViewHolder splitViewHolder = (SplitViewHolder) holder1;
                SplitItem mediaItem2 = (SplitItem) items.get(position);
                selectionKey = splitViewHolder.selectionKey;
                selectionKey.key = position;
                if ((tracker = splitViewHolder.adapter.tracker) != null)
                {
                    Long mediaId = selectionKey.getKey();
                    boolean isSelected = tracker.selection.contains(mediaId);
                    splitViewHolder.card.setChecked(isSelected);
                }
                String thumbPath = mediaItem2.path +
                    File.separator +
                    "thumb.jpg";
                File thumbFile = new File(thumbPath);
                imageView = splitViewHolder.thumbnail;
                // A missing or zero-length thumbnail shows plain black: the recycled card's earlier
                // load is cleared. For path "/a/b" the file checked is "/a/b/thumb.jpg".
                if (!thumbFile.exists() || thumbFile.length() <= 0L)
                {
                    Glide.with(context).clear(imageView);
                    imageView.setBackgroundColor(Color.BLACK);
                }
                else
                {
                    // The signature folds stamp and title into Glide's cache key, so a thumb.jpg
                    // rewritten at the same path is loaded again once either value changes.
                    requestManager = Glide.with(context);
                    ((RequestBuilder) requestManager.asDrawable()
                        .load(thumbFile)
                        .signature(new ObjectKey(mediaItem2.stamp + mediaItem2.title)))
                        .into(imageView);
                }
                String title = String.valueOf(mediaItem2.title);
                splitViewHolder.title.setText(title);
                break;
            case 2:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder1;
                VideoItem mediaItem1 = (VideoItem) items.get(position);
                selectionKey = videoViewHolder.selectionKey;
                selectionKey.key = position;
                if ((tracker = videoViewHolder.adapter.tracker) != null)
                {
                    Long mediaId = selectionKey.getKey();
                    boolean isSelected = tracker.selection.contains(mediaId);
                    videoViewHolder.card.setChecked(isSelected);
                }
                // The load below carries a ThumbnailCallback, which leaves the video file in place
                // even if its thumbnail fails to load.
                String name = mediaItem1.title;
                videoViewHolder.title.setText(name);
                ((RequestBuilder) Glide.with(context).load(mediaItem1.path)
                    .listener(new ThumbnailCallback(mediaItem1))
                    .apply(new LoadOptions().defaults())
                    .diskCacheStrategy(cacheStrategy))
                    .into(videoViewHolder.thumbnail);
                break;
            default:
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder1;
                selectionKey = statusViewHolder.selectionKey;
                selectionKey.key = position;
                if ((tracker = statusViewHolder.adapter.tracker) != null)
                {
                    // Status rows are keyed by a String rather than a Long, so the tracker used in
                    // this mode must hold String keys.
                    String key = selectionKey.getStringKey();
                    boolean isSelected = tracker.selection.contains(key);
                    statusViewHolder.card.setChecked(isSelected);
                }
                StatusItem statusItem = (StatusItem) items.get(position);

                requestManager = Glide.with(context);
                ((RequestBuilder) requestManager.asDrawable()
                    .load(statusItem.uri)
                    .apply(new LoadOptions().defaults())
                    .diskCacheStrategy(cacheStrategy))
                    .into(statusViewHolder.thumbnail);

                if (statusItem.isVideo)
                {
                    statusViewHolder.statusIcon.setVisibility(View.VISIBLE);
                    statusViewHolder.title.setVisibility(View.VISIBLE);
                    statusViewHolder.title.setText(statusItem.duration);
                }
                else
                {
                    statusViewHolder.statusIcon.setVisibility(View.GONE);
                    statusViewHolder.title.setVisibility(View.INVISIBLE);
                }
                // percent of 24 hours still remaining since the item's timestamp
                int timeInMinutes = (int) ((new Date().getTime() - new
                    Date(statusItem.dateModified).getTime()) / 60000L * -100L / 1440L + 100L);
                // Worked example: an item modified 6 hours ago gives 360 minutes, 360 * -100 /
                // 1440 = -25, plus 100 = 75. Under one minute gives 100. At 30 hours the result is
                // -25, since nothing bounds it here.
                statusViewHolder.progressBar.setProgress(timeInMinutes);
                // Source 0 picks the first label; every other source value, not only 1, gets the
                // second.
                int statusTextId = statusItem.source == 0 ? R.string.status_from_whatsapp
                    : R.string.status_from_business_whatsapp;
                statusViewHolder.subtitle.setText(statusTextId);
        }
    }

    /**
     * Replaces the contents and sorts them. Mode 1 and the default branch clear and refill the
     * existing list in place, so the argument must not be that same list object, or the clear
     * would empty it first. Mode 2 builds a new list because the context-only constructor leaves
     * items null. The first notify reports the emptied list and the second the filled one.
     */
    public void setItems(List list)
    {
        switch (mode)
        {
            case 1:
                items.clear();
                notifyDataSetChanged();
                items.addAll(list);
                if (!items.isEmpty()) sortItems();
                notifyDataSetChanged();
                break;
            case 2:
                items = new ArrayList<>();
                notifyDataSetChanged();
                items.addAll(list);
                // Mode 2 sorts ascending by FieldExtractor(4) here and bypasses sortItems, which
                // would sort it descending by FieldExtractor(5).
                if (!items.isEmpty()) items.sort(Comparator.comparing(new app.actions.FieldExtractor(4)));
                notifyDataSetChanged();
                break;
            default:
                items.clear();
                notifyDataSetChanged();
                items.addAll(list);
                if (!items.isEmpty()) sortItems();
                notifyDataSetChanged();
        }

    }

    /**
     * Rebinds the row at position, e.g. after its status was found unreadable.
     */
    public void updateItem(int position)
    {
        notifyItemChanged(position);
    }

    public StatusItem getStatusAt(int position)
    {
        // The bounds check turns an out-of-range position into null, including -1 from a holder
        // that currently has no adapter position. The cast still assumes the status mode; the
        // three getters below follow the same rule for their own modes.
        return position >= 0 && position < items.size() ? (StatusItem) items.get(position) : null;
    }

    public SplitItem getSplitAt(int position)
    {
        return position >= 0 && position < items.size() ? (SplitItem) items.get(position) : null;
    }

    public VideoItem getMediaAt(int position)
    {
        return position >= 0 && position < items.size() ? (VideoItem) items.get(position) : null;
    }

    public MediaItem getFileAt(int position)
    {
        return position >= 0 && position < items.size() ? (MediaItem) items.get(position) : null;
    }

    /**
     * Linear scan that returns the first matching position or -1; with duplicate ids the lowest
     * index wins. Every mode other than 0 and 1, the status mode included, reads items as
     * VideoItem.
     */
    public int indexOfId(long targetId)
    {
        switch (mode)
        {
            case 0:
                for (int i = 0; i < getItemCount(); ++i)
                {
                    if (((MediaItem) items.get(i)).id == targetId)
                    {
                        return i;
                    }
                }
                return -1;
            case 1:
                for (int i = 0; i < getItemCount(); ++i)
                {
                    if (((SplitItem) items.get(i)).id == targetId)
                    {
                        return i;
                    }
                }
                return -1;
            default:
                for (int i = 0; i < getItemCount(); ++i)
                {
                    if (((VideoItem) items.get(i)).id == targetId)
                    {
                        return i;
                    }
                }
                return -1;
        }
    }

    /**
     * Exact String.equals match on path. Mode 0 reads MediaItem and every other mode reads
     * SplitItem. A null target never matches, so the result is -1.
     */
    public int indexOfPath(String targetPath)
    {
        switch (mode)
        {
            case 0:
                for (int i = 0; i < getItemCount(); ++i)
                {
                    if (((MediaItem) items.get(i)).path.equals(targetPath))
                    {
                        return i;
                    }
                }
                return -1;
            default:
                for (int i = 0; i < getItemCount(); ++i)
                {
                    if (((SplitItem) items.get(i)).path.equals(targetPath))
                    {
                        return i;
                    }
                }
                return -1;
        }
    }

    /**
     * List.remove throws if position is outside the list. In modes 0 to 2, the full refresh after
     * notifyItemRemoved rebinds every row, so the position-based selection keys of rows that moved
     * up are rewritten.
     */
    public void removeAt(int position)
    {
        switch (mode)
        {
            case 0:
                items.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
                break;
            case 1:
                items.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
                break;
            case 2:
                items.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
                break;
            default:
                items.remove(position);
                notifyItemRemoved(position);
        }

    }

    /**
     * Sorts in place, descending by the FieldExtractor key for the mode: 1 for mode 0, 2 for mode
     * 1 and 5 for every other mode. It sends no notification, so callers such as setItems notify
     * afterwards.
     */
    public void sortItems()
    {
        switch (mode)
        {
            case 0:
                items.sort(Comparator.comparing(new app.actions.FieldExtractor(1)).reversed());
                return;
            case 1:
                items.sort(Comparator.comparing(new app.actions.FieldExtractor(2)).reversed());
                break;
            default:
                items.sort(Comparator.comparing(new app.actions.FieldExtractor(5)).reversed());
                break;
        }
    }

    /**
     * Keeps the caller's list object as items. Only cardType 3 leaves stable ids off, matching the
     * -1 that getItemId gives for that mode.
     */
    public MediaAdapter(Context context, ArrayList list, int cardType)
    {
        super();

        mode = cardType;

        switch (cardType) {
            case 1:
                this.context = context;
                items = list;
                setHasStableIds(true);
                break;
            case 3:
                this.context = context;
                items = list;
                break;
            default:
                viewType = 2;
                this.context = context;
                items = list;
                setHasStableIds(true);
        }

    }

    /**
     * Every branch stores the tracker the same way. Cards already on screen pick it up only on
     * their next bind.
     */
    public void setTracker(SelectionTracker tracker1)
    {
        switch (mode)
        {
            case 0:
                tracker = tracker1;
                break;
            case 1:
                tracker = tracker1;
                break;
            case 2:
                tracker = tracker1;
                break;
            default:
                tracker = tracker1;
        }

    }

    /**
     * Video-mode adapter with no list: items stays null and getItemCount reports 0. setItems must
     * run before any getter, search or removal touches items.
     */
    public MediaAdapter(Context context)
    {
        super();
        mode = 2;
        this.context = context;
        setHasStableIds(true);
    }
}
