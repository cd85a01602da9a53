// Stand-in for androidx recyclerview-selection (not served): its SelectionTracker under the name the tabs use, with the live selection (a SelectionSet) as the field `selection`.
package selection;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

public class SelectionTracker extends androidx.recyclerview.selection.SelectionTracker<Object> {

    /** The live selection (getSelection()). */
    public final SelectionSet<Object> selection;

    protected SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<Object> keyProvider,
                               ItemDetailsLookup<Object> detailsLookup, StorageStrategy<Object> storage,
                               SelectionPredicate<Object> predicate) {
        super(selectionId, recyclerView, keyProvider, detailsLookup, storage, predicate);
        this.selection = (SelectionSet<Object>) getSelection();
    }

    @Override
    protected Selection<Object> newSelection() {
        return new SelectionSet<>();
    }
}
