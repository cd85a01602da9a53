// Stand-in for androidx recyclerview-selection (not served): the stock selection predicates.
package androidx.recyclerview.selection;

public final class SelectionPredicates {

    private SelectionPredicates() {
    }

    /** Any item may be selected, several at once. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return selectAnything(true);
    }

    /** Any item may be selected, one at a time. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return selectAnything(false);
    }

    private static <K> SelectionTracker.SelectionPredicate<K> selectAnything(boolean multiple) {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return multiple;
            }
        };
    }
}
