/*
 * ViewHolder for VideoMergerAdapter rows, built from a binding object. Its constructor wires two
 * views to PreviewClickListener (actions 0 and 1, which both open the preview), one button to
 * ItemClickListener with code 16, and one button to an ItemTouchListener with code 1.
 */
package app.media;

import app.drag.DraggableHolder;
import app.gesture.ItemTouchListener;
import app.preview.ItemClickListener;
import widgets.VideoMergerAdapter;
import recycler.ViewHolderBase;

import android.support.v4.media.d_2;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewViewHolder extends ViewHolderBase implements DraggableHolder
{
    public static final int ignored;
    public final VideoMergerAdapter adapter;
    public final d_2 binding;

    static
    {
        ignored = 0;
    }

    /**
     * Every listener receives this holder, so each reads the adapter position at event time rather
     * than at construction.
     */
    public PreviewViewHolder(VideoMergerAdapter preview, d_2 binding)
    {
        super(binding.c());
        adapter = preview;
        this.binding = binding;
        ((ShapeableImageView) binding.P).setOnClickListener(
            new PreviewClickListener(this, binding, 0));
        ((ImageView) binding.O).setOnClickListener(
            new PreviewClickListener(this, binding, 1));
        ((ImageButton) binding.N).setOnClickListener(new ItemClickListener(16, this));
        ((ImageButton) binding.Q).setOnTouchListener(new ItemTouchListener(1, this));
    }
}
