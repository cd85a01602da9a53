// Stand-in for androidx recyclerview-selection (not served): ItemKeyProvider under the name the code uses (l = getKey, m = getPosition); the (int, Object) constructor is the carousel role only unreached code builds.
package B0;

import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2 extends ItemKeyProvider<Object> {

    protected b_2(int scope) {
        super(scope);
    }

    protected b_2(int scope, Object unused) {
        super(scope);
    }

    /** The position of key; NO_POSITION unless overridden. */
    public int m(Object key) {
        // ItemKeyProvider leaves getPosition and getKey abstract; here they default to NO_POSITION
        // and null.
        return RecyclerView.NO_POSITION;
    }

    /** The key at position; null unless overridden. */
    public Object l(int position) {
        return null;
    }

    @Override
    public final Object getKey(int position) {
        return l(position);
    }

    @Override
    public final int getPosition(Object key) {
        return m(key);
    }
}
