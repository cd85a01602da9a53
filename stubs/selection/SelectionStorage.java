// Stands in for recyclerview-selection's StorageStrategy (not served): kind 0 long keys, 1 string keys.
package selection;

import androidx.recyclerview.selection.StorageStrategy;

/** Key storage of a selection tracker: kind 0 Long keys (Saved, Split and the two video pickers), kind 1 String keys (Statuses). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SelectionStorage extends StorageStrategy {

    public final int kind;

    public SelectionStorage(int kind) {
        super(kind == 0 ? Long.class : String.class);
        this.kind = kind;
    }
}
