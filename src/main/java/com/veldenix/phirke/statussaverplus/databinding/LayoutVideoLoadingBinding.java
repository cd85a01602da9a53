/*
 * Wraps the root of the loading placeholder layout, so the splitter binding can hold it as one
 * typed field.
 */
package com.veldenix.phirke.statussaverplus.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the loading placeholder over the player (layout layout_video_loading).
 */
public final class LayoutVideoLoadingBinding {
    public final ConstraintLayout root;

    public LayoutVideoLoadingBinding(ConstraintLayout root) {
        this.root = root;
    }

    /**
     * The view must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static LayoutVideoLoadingBinding bind(View view) {
        return new LayoutVideoLoadingBinding((ConstraintLayout) view);
    }
}
