// Stand-in for androidx recyclerview-selection (not served): the key storage (StorageStrategy) under the name the video lists pass to the tracker builder; kind 0 = Long keys.
package selection;

public class SelectionPredicate extends SelectionStorage {

    public SelectionPredicate(int kind) {
        super(kind);
    }
}
