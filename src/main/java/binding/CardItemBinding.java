/*
 * Holds the views of one video-picker card together with a kind value, built by a caller that has
 * already found each view. getRoot() returns the card's root layout.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one card of the video picker (layout item_select_video). The root layout is
 * also held as layout.
 */
public final class CardItemBinding {
    public final ConstraintLayout root;
    public final View card;
    /**
     * Receives the same ConstraintLayout as root, so either field reaches the card's root.
     */
    public final ConstraintLayout layout;
    public final View checkIcon;
    public final View thumbnail;
    public final View title;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int kind;

    public CardItemBinding(ConstraintLayout root, View card, ConstraintLayout layout, View checkIcon, View thumbnail,
            View title, int kind) {
        this.root = root;
        this.card = card;
        this.layout = layout;
        this.checkIcon = checkIcon;
        this.thumbnail = thumbnail;
        this.title = title;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
