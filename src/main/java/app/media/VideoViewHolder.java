/*
 * Holds one video-mode card. It exposes the title, thumbnail and card views that MediaAdapter
 * binds, and a selection key created for mode 2. The delete, share and thumbnail clicks go to
 * VideoClickListener as actions 0, 1 and 2, which confirm deletion, open the share sheet and play
 * the file.
 */
package app.media;

import recycler.ViewHolderBase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.veldenix.phirke.statussaverplus.R;

public final class VideoViewHolder extends ViewHolderBase
{
    public final TextView title;
    public final MaterialCardView card;
    public final ImageView thumbnail;
    public final MediaAdapter adapter;
    public final SelectionItemDetails selectionKey;

    public VideoViewHolder(MediaAdapter mediaAdapter, View rootView)
    {
        super(rootView);
        this.adapter = mediaAdapter;
        // Created once per holder; onBindViewHolder resets its key to the bound position, and the
        // card's checked state follows it.
        this.selectionKey = new SelectionItemDetails(mediaAdapter, 2);
        this.thumbnail = rootView.findViewById(R.id.thumbnail);
        ImageButton shareButton = rootView.findViewById(R.id.share);
        ImageButton actionButton = rootView.findViewById(R.id.delete);
        this.title = rootView.findViewById(R.id.title);
        this.card = rootView.findViewById(R.id.card);
        actionButton.setOnClickListener(new VideoClickListener(this, 0));
        shareButton.setOnClickListener(new VideoClickListener(this, 1));
        this.thumbnail.setOnClickListener(new VideoClickListener(this, 2));
    }
}
