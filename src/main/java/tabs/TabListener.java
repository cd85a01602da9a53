/*
 * Wraps one ActionMode; finish() ends it, and AppCompat then calls the mode's onDestroyActionMode.
 */
package tabs;

import androidx.appcompat.view.ActionMode;

/** The selection action mode a grid tab holds while items are selected. */
public class TabListener {

    public final ActionMode actionMode;

    public TabListener(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public void finish() {
        actionMode.finish();
    }
}
