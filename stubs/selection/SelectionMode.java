// Stand-in for androidx recyclerview-selection (not served): the selection predicate set as the tracker builder's mode; kind 0 selects any number of items (createSelectAnything), any other kind one at a time (createSelectSingleAnything).
package selection;

import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;

public class SelectionMode extends SelectionTracker.SelectionPredicate<Object> {
    public final int kind;
    private final SelectionTracker.SelectionPredicate<Object> predicate;

    public SelectionMode(int kind) {
        this.kind = kind;
        this.predicate = kind == 0 ? SelectionPredicates.createSelectAnything()
                : SelectionPredicates.createSelectSingleAnything();
    }

    @Override
    public boolean canSetStateForKey(Object key, boolean nextState) {
        return predicate.canSetStateForKey(key, nextState);
    }

    @Override
    public boolean canSetStateAtPosition(int position, boolean nextState) {
        return predicate.canSetStateAtPosition(position, nextState);
    }

    @Override
    public boolean canSelectMultiple() {
        return predicate.canSelectMultiple();
    }
}
