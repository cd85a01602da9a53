// Stand-in for androidx recyclerview-selection (not served): ItemDetailsLookup finds the item under a touch.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The details of the item under the event, or null when the event is on no item. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and key of one item. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();

        /** True when a tap at e selects the item even outside selection mode. */
        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }
}
