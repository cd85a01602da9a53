/*
 * Holds one status card. It exposes the thumbnail, the title and subtitle texts, the
 * remaining-time progress bar, the video icon and the card for MediaAdapter's status-mode bind. It
 * builds a selection key for mode 3 and routes save, share and thumbnail clicks to
 * StatusClickListener as actions 0, 1 and 2.
 */
package app.media;

import recycler.ViewHolderBase;

import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.veldenix.phirke.statussaverplus.R;

public final class StatusViewHolder extends ViewHolderBase
{
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final ProgressBar progressBar;
    public final ImageView statusIcon;
    public final MaterialCardView card;
    public final MediaAdapter adapter;
    public final SelectionItemDetails selectionKey;

    public StatusViewHolder(MediaAdapter mediaAdapter1, View cardView)
    {
        super(cardView);
        adapter = mediaAdapter1;
        // Mode 3 here matches the String-keyed selection that status rows use.
        selectionKey = new SelectionItemDetails(mediaAdapter1, 3);
        thumbnail = cardView.findViewById(R.id.thumbnail);
        ImageButton saveButton = cardView.findViewById(R.id.save);
        ImageButton shareButton = cardView.findViewById(R.id.share);
        statusIcon = cardView.findViewById(R.id.icon);
        title = cardView.findViewById(R.id.title);
        subtitle = cardView.findViewById(R.id.subtitle);
        progressBar = cardView.findViewById(R.id.progress);
        card = cardView.findViewById(R.id.card);
        // From API 30 the share button is hidden, but its listener is still attached below; action
        // 1 calls the host's showActionDialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareButton.setVisibility(View.GONE);
        }
        saveButton.setOnClickListener(new StatusClickListener(this, 0));
        shareButton.setOnClickListener(new StatusClickListener(this, 1));
        thumbnail.setOnClickListener(new StatusClickListener(this, 2));
    }
}
