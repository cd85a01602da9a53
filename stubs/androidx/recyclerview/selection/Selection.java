// Stand-in for androidx recyclerview-selection (not served): Selection is the set of selected keys.
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class Selection<K> implements Iterable<K> {

    /** The selected keys, in the order they were selected. */
    protected final LinkedHashSet<K> mSelection = new LinkedHashSet<>();

    protected Selection() {
    }

    public boolean contains(K key) {
        return mSelection.contains(key);
    }

    public int size() {
        return mSelection.size();
    }

    public boolean isEmpty() {
        return mSelection.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        return mSelection.iterator();
    }

    @Override
    public String toString() {
        return "Selection" + mSelection;
    }
}
