// Stand-in for androidx recyclerview-selection (not served): SelectionTracker.Builder under the name the tabs use; `mode` is the selection predicate (withSelectionPredicate).
package selection;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

public class SelectionTrackerBuilder extends androidx.recyclerview.selection.SelectionTracker.Builder<Object> {

    /** The selection predicate; null keeps the builder's (select anything). */
    public androidx.recyclerview.selection.SelectionTracker.SelectionPredicate<Object> mode;

    @SuppressWarnings("unchecked")
    public SelectionTrackerBuilder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<?> keyProvider,
                                   ItemDetailsLookup<?> detailsLookup, StorageStrategy<?> storage) {
        super(selectionId, recyclerView, (ItemKeyProvider<Object>) keyProvider,
                (ItemDetailsLookup<Object>) detailsLookup, (StorageStrategy<Object>) storage);
    }

    @Override
    public SelectionTracker build() {
        if (mode != null) {
            predicate = mode;
        }
        return new SelectionTracker(selectionId, recyclerView, keyProvider, detailsLookup, storage, predicate);
    }
}
