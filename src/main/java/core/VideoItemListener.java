/*
 * The host gets the tapped thumbnail view with its position for the preview, and a row's holder
 * when a drag should start.
 */
package core;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The host of the merge grid: opens a video's preview and starts dragging a row by its handle.
 */
public interface VideoItemListener {
    void openPreview(ShapeableImageView view, int position);

    void onStartDrag(RecyclerView.ViewHolder holder);
}
