// Stand-in for androidx recyclerview-selection (not served): ItemKeyProvider maps adapter positions to selection keys.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** Keys for every item are available. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are available for items that are bound or cached. */
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    /** The key of the item at position, or null. */
    public abstract K getKey(int position);

    /** The position of the item with key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);

    final boolean hasAccess(int scope) {
        return scope == this.scope;
    }
}
