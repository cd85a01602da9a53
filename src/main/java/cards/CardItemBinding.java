/*
 * Typed view holder for the video player screen. The constructor forwards every argument unchanged
 * to the superclass and also keeps the four named views as typed fields, so callers can use them
 * without casts.
 */
package cards;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import com.veldenix.phirke.statussaverplus.views.CustomPlayerView;

/**
 * View binding of activity_video_player (kind 9): the card-binding slots hold appBar (childView),
 * playerView (firstView), thumbnailView (secondView), the root (thirdView) and toolbar (fourthView).
 */
public class CardItemBinding extends bindings.CardItemBinding {
    public final AppBarLayout appBar;
    public final CustomPlayerView playerView;
    public final ImageView thumbnailView;
    public final MaterialToolbar toolbar;

    public CardItemBinding(ConstraintLayout root, AppBarLayout appBar, CustomPlayerView playerView, ImageView thumbnailView,
            View rootView, MaterialToolbar toolbar, int kind) {
        // The superclass has to be named with its package, because inside this file the simple
        // name CardItemBinding refers to this class.
        super(root, appBar, playerView, thumbnailView, rootView, toolbar, kind);
        this.appBar = appBar;
        this.playerView = playerView;
        this.thumbnailView = thumbnailView;
        this.toolbar = toolbar;
    }
}
