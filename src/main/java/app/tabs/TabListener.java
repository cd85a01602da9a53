/*
 * Makes tabs.TabListener available in app.tabs, passing the selection ActionMode straight to its
 * constructor.
 */
package app.tabs;

import androidx.appcompat.view.ActionMode;

/** The selection action mode (tabs.TabListener) under the name the Statuses tab uses. */
public class TabListener extends tabs.TabListener {

    public TabListener(ActionMode actionMode) {
        super(actionMode);
    }
}
