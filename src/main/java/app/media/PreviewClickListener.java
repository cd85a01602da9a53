/*
 * Click handler for preview rows: for either action value it casts the row adapter's listener to
 * VideoItemListener and calls openPreview with the binding's image view and the holder's current
 * adapter position.
 */
package app.media;

import core.VideoItemListener;

import android.support.v4.media.d_2;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public final class PreviewClickListener implements View.OnClickListener
{
    public final int action;
    public final PreviewViewHolder holder;
    public final d_2 imageView;

    @Override
    public void onClick(View view)
    {
        VideoItemListener handler;
        // Actions 0 and 1 run the same steps. The position may be -1 if the row is no longer
        // bound, and openPreview receives it unchanged.
        switch (this.action)
        {
            case 0:
                handler = (VideoItemListener) holder.adapter.listener;
                handler.openPreview((ShapeableImageView) imageView.P, this.holder.getAdapterPosition());
                break;
            default:
                handler = (VideoItemListener)this.holder.adapter.listener;
                handler.openPreview((ShapeableImageView) this.imageView.P, this.holder.getAdapterPosition());
        }

    }

    public PreviewClickListener(PreviewViewHolder holder, d_2 binding, int action)
    {
        this.action = action;
        this.holder = holder;
        this.imageView = binding;
    }
}
