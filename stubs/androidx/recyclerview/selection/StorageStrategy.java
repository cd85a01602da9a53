// Stand-in for androidx recyclerview-selection (not served): StorageStrategy names the key type.
package androidx.recyclerview.selection;

/**
 * Records the key type only; the library's StorageStrategy also packs selections into a Bundle and
 * back.
 */
public class StorageStrategy<K> {

    private final Class<K> type;

    public StorageStrategy(Class<K> type) {
        this.type = type;
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }

    /** The key type. */
    public Class<K> getKeyType() {
        return type;
    }
}
