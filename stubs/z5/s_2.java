// Stand-in for the Firebase Realtime Database Node (not served); only unreached code uses it.
package z5;

public interface s_2 {

    /**
     * Every node here reports empty, unlike Firebase.
     */
    default boolean isEmpty() {
        return true;
    }

    /** The node's value (unreached). */
    default Object E(boolean exportFormat) {
        return null;
    }

    /** The child node at path. */
    default s_2 B(Object path) {
        return null;
    }
}
