// Stand-in for androidx recyclerview-selection (not served): SelectionTracker keeps the selected keys of a RecyclerView, changes them on long press and taps, rebinds the changed items and tells its observers.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    /** Payload of the notifyItemChanged calls made for a selection change. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    /**
     * Held but never read, and selectionId is also only stored; the library uses both to save and
     * restore the selection through onSaveInstanceState and onRestoreInstanceState, which this
     * tracker lacks, so its selection is lost when the activity is recreated.
     */
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection;
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    protected SelectionTracker(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                               ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage,
                               SelectionPredicate<K> predicate) {
        this.selectionId = selectionId;
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.storage = storage;
        this.predicate = predicate;
        this.selection = newSelection();
        // Only long press and tap change the selection here; the library also extends it by
        // dragging after a long press, by mouse band selection and by shift-click ranges.
        recyclerView.addOnItemTouchListener(new TouchHandler());
    }

    /** The (empty) selection this tracker keeps its keys in. */
    protected Selection<K> newSelection() {
        return new Selection<>();
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    /** The live selection. */
    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /** Selects key (in single-select mode it replaces the selection). True when it changed. */
    public boolean select(K key) {
        if (key == null || selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(selection.mSelection)) {
                selection.mSelection.remove(other);
                onItemStateChanged(other, false);
            }
        }
        selection.mSelection.add(key);
        onItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    /** Deselects key. True when it changed. */
    public boolean deselect(K key) {
        if (key == null || !selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.mSelection.remove(key);
        onItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    /** Sets the state of several keys. True when any changed. */
    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= selected ? select(key) : deselect(key);
        }
        return changed;
    }

    /** Empties the selection. True when it was not empty. */
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(selection.mSelection);
        selection.mSelection.clear();
        for (K key : cleared) {
            onItemStateChanged(key, false);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionCleared();
        }
        notifySelectionChanged();
        return true;
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /** Long press starts a selection; while one exists, a tap toggles the tapped item. */
    private final class TouchHandler extends RecyclerView.SimpleOnItemTouchListener {

        private boolean consumeUp;

        private final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        K key = keyAt(e);
                        if (key != null) {
                            select(key);
                            consumeUp = true;
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        K key = details == null ? null : details.getSelectionKey();
                        if (key == null) {
                            return false;
                        }
                        if (hasSelection() || details.inSelectionHotspot(e)) {
                            if (isSelected(key)) {
                                deselect(key);
                            } else {
                                select(key);
                            }
                            consumeUp = true;
                            return true;
                        }
                        return false;
                    }
                });

        private K keyAt(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            return details == null ? null : details.getSelectionKey();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                consumeUp = false;
            }
            detector.onTouchEvent(e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP && consumeUp) {
                // The item's own click does not run for a gesture that changed the selection.
                consumeUp = false;
                return true;
            }
            return false;
        }
    }

    /** Told about selection changes. */
    public abstract static class SelectionObserver<K> {

        public void onItemStateChanged(K key, boolean selected) {
        }

        /**
         * Never called by this tracker, and neither is onSelectionRestored; the library calls them
         * when the adapter's data set changes and after a saved selection is restored.
         */
        public void onSelectionRefresh() {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }

        public void onSelectionCleared() {
        }
    }

    /** Decides which keys may change state. */
    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSetStateForKey(K key, boolean nextState);

        /**
         * Never consulted here; the library asks it about positions reached by drag and band
         * selection.
         */
        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Builds a tracker for one RecyclerView. */
    public static class Builder<K> {

        protected final String selectionId;
        protected final RecyclerView recyclerView;
        protected final ItemKeyProvider<K> keyProvider;
        protected final ItemDetailsLookup<K> detailsLookup;
        protected final StorageStrategy<K> storage;
        protected SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * No argument checks here; the library's Builder rejects a null or blank selectionId and
         * null arguments.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(selectionId, recyclerView, keyProvider, detailsLookup, storage, predicate);
        }
    }
}
