/*
 * Handles a click on a merge-list row by asking the row holder's adapter to drop the row at its
 * current position.
 */
package app.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media.PreviewViewHolder;

/**
 * Click listener of a merge-list row told apart by kind. Kind 16 is the row's remove button: the
 * video leaves the list (the file stays).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewViewHolder holder;

    public ItemClickListener(int kind, PreviewViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Kind 16 is the only kind created. A row being removed has no position any more.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            holder.adapter.removeAt(position);
        }
    }
}
