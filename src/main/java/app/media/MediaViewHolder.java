/*
 * Wraps one media row view. It looks up the thumbnail, badge, label and card, and wires each of
 * three buttons and the thumbnail to an ItemClickListener with an action code: menu 0, info 1,
 * save 2 and thumbnail 3.
 */
package app.media;

import recycler.ViewHolderBase;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.veldenix.phirke.statussaverplus.R;

public final class MediaViewHolder extends ViewHolderBase {
    public final MediaAdapter owner;
    public final SelectionItemDetails details;
    public final ImageView thumbnail;
    public final ImageView badge;
    public final TextView label;
    public final MaterialCardView card;

    public MediaViewHolder(MediaAdapter mediaAdapter, View view) {
        super(view);
        this.owner = mediaAdapter;
        // Each holder gets its own kind 0 selection details, whose key field starts at 0 until
        // assigned.
        this.details = new SelectionItemDetails(mediaAdapter, 0);
        this.thumbnail = (ImageView) view.findViewById(R.id.image_view);
        // The three buttons stay local; after construction they are reached only through the
        // listeners set on them.
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.menu_button);
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.info_button);
        ImageButton imageButton3 = (ImageButton) view.findViewById(R.id.save_button);
        this.badge = (ImageView) view.findViewById(R.id.badge_play);
        this.label = (TextView) view.findViewById(R.id.label);
        this.card = (MaterialCardView) view.findViewById(R.id.card_view);
        imageButton.setOnClickListener(new ItemClickListener(this, 0));
        imageButton2.setOnClickListener(new ItemClickListener(this, 1));
        imageButton3.setOnClickListener(new ItemClickListener(this, 2));
        this.thumbnail.setOnClickListener(new ItemClickListener(this, 3));
    }
}
