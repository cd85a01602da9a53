// Stand-in for androidx recyclerview-selection (not served): ItemDetailsLookup under the name the code uses (y = getItemDetails), merged by R8 with two helpers only unreached code calls.
package J7;

import android.view.MotionEvent;

import androidx.recyclerview.selection.ItemDetailsLookup;

public abstract class a_2 extends ItemDetailsLookup<Object> {

    /** The details (an ItemDetailsLookup.ItemDetails) of the item under e, or null. */
    public abstract Object y(MotionEvent e);

    @SuppressWarnings("unchecked")
    @Override
    public ItemDetails<Object> getItemDetails(MotionEvent e) {
        return (ItemDetails<Object>) y(e);
    }

    /** A database priority node for a value (unreached). */
    public static z5.s_2 I(Object value) {
        return null;
    }

    /** A grown array capacity of at least minCapacity (unreached). */
    public static int s(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
