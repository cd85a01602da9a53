// Stand-in for androidx recyclerview-selection (not served): ItemDetailsLookup.ItemDetails under the name the code uses (a = getPosition, b = getSelectionKey, c = in the selection hotspot).
package F1;

import android.view.MotionEvent;

import androidx.recyclerview.selection.ItemDetailsLookup;

public abstract class t_2 extends ItemDetailsLookup.ItemDetails<Object> {

    /** The item's adapter position. */
    public abstract int a();

    /** The item's selection key. */
    public abstract Object b();

    /** True when a tap selects the item even outside selection mode. */
    public boolean c() {
        return false;
    }

    @Override
    public int getPosition() {
        return a();
    }

    @Override
    public Object getSelectionKey() {
        return b();
    }

    @Override
    public boolean inSelectionHotspot(MotionEvent e) {
        return c();
    }
}
