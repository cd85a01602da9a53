/*
 * Adds no behaviour to PlayerView; the layout names this class, and each constructor forwards
 * unchanged.
 */
package com.veldenix.phirke.statussaverplus.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.ui.PlayerView;

/**
 * The video player's PlayerView, declared by class name in activity_video_player.
 */
public class CustomPlayerView extends PlayerView {

    public CustomPlayerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this one with the XML attributes.
     */
    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
