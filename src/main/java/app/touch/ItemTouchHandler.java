package app.touch;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.OnItemTouchListener under the name the grid touch listener uses. */
public interface ItemTouchHandler extends RecyclerView.OnItemTouchListener {
}
