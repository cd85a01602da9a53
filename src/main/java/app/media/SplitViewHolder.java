/*
 * Holds one split-mode card. It exposes the thumbnail, title and card views that MediaAdapter
 * binds, plus a selection key created for mode 1. The constructor routes the delete, share and
 * thumbnail clicks to SplitClickListener with action codes 0, 1 and 2.
 */
package app.media;

import recycler.ViewHolderBase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.veldenix.phirke.statussaverplus.R;

public final class SplitViewHolder extends ViewHolderBase
{
    public final ImageView thumbnail;
    public final TextView title;
    public final MaterialCardView card;
    public final MediaAdapter adapter;
    public final SelectionItemDetails selectionKey;

    public SplitViewHolder(MediaAdapter mediaAdapter1, View cardView)
    {
        super(cardView);
        adapter = mediaAdapter1;
        // Created once per holder; onBindViewHolder rewrites its key to the bound position on
        // every bind.
        selectionKey = new SelectionItemDetails(mediaAdapter1, 1);
        thumbnail = cardView.findViewById(R.id.thumbnail);
        ImageButton shareButton = cardView.findViewById(R.id.share);
        ImageButton deleteButton = cardView.findViewById(R.id.delete);
        title = cardView.findViewById(R.id.split_title);
        card = cardView.findViewById(R.id.card);
        deleteButton.setOnClickListener(new SplitClickListener(this, 0));
        shareButton.setOnClickListener(new SplitClickListener(this, 1));
        thumbnail.setOnClickListener(new SplitClickListener(this, 2));
    }
}
