// Stand-in for androidx recyclerview-selection (not served): the tracker's live Selection, with its key set also readable as `items`.
package selection;

import java.util.LinkedHashSet;

public class SelectionSet<K> extends androidx.recyclerview.selection.Selection<K> {
    /** The selected keys. */
    public final LinkedHashSet<K> items = mSelection;
}
