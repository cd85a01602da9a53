/*
 * Passes the callback straight to ItemTouchHelper; it has no effect until attachToRecyclerView is
 * called.
 */
package itemtouch;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * androidx ItemTouchHelper under the name the merger uses.
 */
public class DragSwipeHelper extends ItemTouchHelper {

    public DragSwipeHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
