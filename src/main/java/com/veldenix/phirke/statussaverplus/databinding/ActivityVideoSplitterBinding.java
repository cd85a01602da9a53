/*
 * Inflates the splitter screen's layout and keeps typed references to its views, so the activity
 * reads fields instead of looking views up itself. The only way in is inflate(), and the activity
 * then sets getRoot() as its content. Every view field is resolved once in the constructor and
 * never changes afterwards.
 */
package com.veldenix.phirke.statussaverplus.databinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.R;

/**
 * View binding of the splitter screen (layout activity_video_splitter).
 */
public final class ActivityVideoSplitterBinding {
    public final CoordinatorLayout container;
    public final MaterialToolbar toolbar;
    public final PlayerView playerView;
    public final LayoutVideoLoadingBinding loading;
    public final MaterialButton selectButton;
    public final MaterialButton optionsButton;
    public final MaterialButton actionButton;
    public final ConstraintLayout progressOverlay;
    public final TextView progressText;

    /**
     * Each view is looked up under the root by its id. The loading placeholder is wrapped in its
     * own binding, built from the root view of the included layout.
     */
    private ActivityVideoSplitterBinding(CoordinatorLayout container) {
        this.container = container;
        this.toolbar = container.findViewById(R.id.toolbar);
        this.playerView = container.findViewById(R.id.playerView);
        this.loading = LayoutVideoLoadingBinding.bind(container.findViewById(R.id.loading));
        this.selectButton = container.findViewById(R.id.selectButton);
        this.optionsButton = container.findViewById(R.id.optionsButton);
        this.actionButton = container.findViewById(R.id.actionButton);
        this.progressOverlay = container.findViewById(R.id.progressOverlay);
        this.progressText = container.findViewById(R.id.progressText);
    }

    /**
     * Inflates with no parent and without attaching, so the root comes back on its own and can be
     * handed to setContentView.
     */
    public static ActivityVideoSplitterBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoSplitterBinding(
                (CoordinatorLayout) inflater.inflate(R.layout.activity_video_splitter, null, false));
    }

    public CoordinatorLayout getRoot() {
        return container;
    }
}
