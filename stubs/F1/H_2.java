// Stands in for recyclerview-selection's StorageStrategy (not served), under the Statuses tab's name.
package F1;

/** The selection key storage (selection.SelectionStorage) under this name; kind 1 = String keys. */
public class H_2 extends selection.SelectionStorage {

    public H_2(int kind) {
        super(kind);
    }
}
