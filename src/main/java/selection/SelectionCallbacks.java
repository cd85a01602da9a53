package selection;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;

import app.media2.SavedFragment;
import app.media2.SplitFragment;
import app.media2.StatusesFragment;

import tabs.TabListener;

/**
 * Selection observer of a grid tab (kind 3 Saved, 4 Split, 5 Statuses). While items are selected
 * the tab shows an action mode titled with their number and keeps it in its tabListener
 * (tabBinding for Statuses); when the selection empties the action mode ends, and closing the
 * action mode clears the selection.
 */
public class SelectionCallbacks extends androidx.recyclerview.selection.SelectionTracker.SelectionObserver<Object>
        implements ActionMode.Callback {

    public final int kind;
    public final Object fragment;

    public SelectionCallbacks(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final SelectionTracker tracker() {
        switch (kind) {
            case 3:
                return ((SavedFragment) fragment).selectionTracker;
            case 4:
                return ((SplitFragment) fragment).selectionTracker;
            default:
                return ((StatusesFragment) fragment).selectionTracker;
        }
    }

    public final TabListener actionMode() {
        switch (kind) {
            case 3:
                return ((SavedFragment) fragment).tabListener;
            case 4:
                return ((SplitFragment) fragment).tabListener;
            default:
                return ((StatusesFragment) fragment).tabBinding;
        }
    }

    public final void setActionMode(ActionMode mode) {
        switch (kind) {
            case 3:
                ((SavedFragment) fragment).tabListener = mode == null ? null : new TabListener(mode);
                break;
            case 4:
                ((SplitFragment) fragment).tabListener = mode == null ? null : new TabListener(mode);
                break;
            default:
                ((StatusesFragment) fragment).tabBinding = mode == null ? null : new app.tabs.TabListener(mode);
                break;
        }
    }

    public final FragmentActivity activity() {
        return ((androidx.fragment.app.Fragment) fragment).getActivity();
    }

    @Override
    public void onSelectionChanged() {
        SelectionTracker tracker = tracker();
        if (tracker == null) {
            return;
        }
        int count = tracker.getSelection().size();
        TabListener current = actionMode();
        if (count > 0) {
            if (current == null) {
                FragmentActivity activity = activity();
                if (!(activity instanceof AppCompatActivity)) {
                    return;
                }
                ActionMode mode = ((AppCompatActivity) activity).startSupportActionMode(this);
                if (mode == null) {
                    return;
                }
                setActionMode(mode);
                current = actionMode();
            }
            current.actionMode.setTitle(String.valueOf(count));
        } else if (current != null) {
            current.finish();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        setActionMode(null);
        SelectionTracker tracker = tracker();
        if (tracker != null && tracker.hasSelection()) {
            tracker.clearSelection();
        }
    }
}
