/*
 * Bridges one grid fragment's selection tracker to an AppCompat action mode: the tracker calls
 * onSelectionChanged, which starts, retitles or finishes the mode, and the mode calls back into
 * the menu methods here. Every accessor switches on kind to reach the matching fragment's fields,
 * so the tracker, adapter and action-mode holder live on the fragment, not in this object. A menu
 * click recomputes the selected adapter positions and hands them to share or confirmDelete. Ending
 * the mode, from either side, drops the fragment's holder first and then clears any remaining
 * selection.
 */
package selection;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.veldenix.phirke.statussaverplus.R;

import java.io.File;
import java.util.ArrayList;

import app.actions.DialogConfirmClickListener;
import app.actions.ShareOptionsDialogFragment;
import app.media.MediaAdapter;
import app.fragments.IntentCallback;

import app.fragments.SavedFragment;
import app.fragments.SplitFragment;
import app.fragments.StatusesFragment;

import app.selection.SplitModeCallback;

import m.E1_2;

import share.ShareContext;

import tabs.TabListener;

/**
 * Selection observer of a grid tab (kind 3 Saved, 4 Split, 5 Statuses). While items are selected
 * the tab shows an action mode titled with their number and keeps it in its tabListener
 * (tabBinding for Statuses); when the selection empties the action mode ends, and closing the
 * action mode clears the selection. Its items share the selected media (Saved, Statuses) and delete
 * them after a confirmation (Saved, Split).
 */
public class SelectionCallbacks extends androidx.recyclerview.selection.SelectionTracker.SelectionObserver<Object>
        implements ActionMode.Callback {

    /**
     * Chooses the fragment class every accessor casts to: 3 and 4 as documented, and any other
     * value falls through to StatusesFragment.
     */
    public final int kind;
    /**
     * Must be the fragment class that kind names, or the casts throw ClassCastException.
     */
    public final Object fragment;

    public SelectionCallbacks(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Can return null; onSelectionChanged, selectedPositions and onDestroyActionMode all check for
     * that.
     */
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

    /**
     * Returns the holder of the running mode, or null when none runs.
     */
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

    /**
     * Wraps a started mode in a new holder on the fragment, or stores null for a null mode, so
     * actionMode() tells whether a mode runs.
     */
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

    /**
     * Null while the fragment is detached; onSelectionChanged's instanceof check then returns
     * early.
     */
    public final FragmentActivity activity() {
        return ((androidx.fragment.app.Fragment) fragment).getActivity();
    }

    @Override
    public void onSelectionChanged() {
        SelectionTracker tracker = tracker();
        if (tracker == null) {
            return;
        }
        // Example: selecting a third item gives count 3; if a mode is already held only its title
        // becomes "3", otherwise one is started first.
        int count = tracker.getSelection().size();
        TabListener current = actionMode();
        if (count > 0) {
            // Starting only when no holder exists keeps a single action mode per tab however often
            // the selection changes.
            if (current == null) {
                FragmentActivity activity = activity();
                // startSupportActionMode belongs to AppCompatActivity; under any other host, or
                // with no activity, no mode is shown.
                if (!(activity instanceof AppCompatActivity)) {
                    return;
                }
                ActionMode mode = ((AppCompatActivity) activity).startSupportActionMode(this);
                // A null mode means the start was refused; nothing is stored, and the next
                // selection change tries again.
                if (mode == null) {
                    return;
                }
                // Stored first so the holder can be read back from the fragment and titled below.
                setActionMode(mode);
                current = actionMode();
            }
            current.actionMode.setTitle(String.valueOf(count));
        } else if (current != null) {
            // Finishing the mode makes AppCompat call onDestroyActionMode, which drops the holder;
            // the selection is already empty there, so it is not cleared twice.
            current.finish();
        }
    }

    /**
     * Same kind switch as tracker(); a null result leaves selectedPositions empty.
     */
    public final MediaAdapter adapter() {
        switch (kind) {
            case 3:
                return ((SavedFragment) fragment).adapter;
            case 4:
                return ((SplitFragment) fragment).adapter;
            default:
                return ((StatusesFragment) fragment).adapter;
        }
    }

    /** Adapter positions of the selected items, in list order. */
    public final ArrayList<Integer> selectedPositions() {
        ArrayList<Integer> positions = new ArrayList<>();
        MediaAdapter adapter = adapter();
        SelectionTracker tracker = tracker();
        // The condition also guards a null adapter or tracker, in which case an empty list comes
        // back.
        for (int i = 0; adapter != null && tracker != null && i < adapter.getItemCount(); i++) {
            Object key;
            // The key built here has to equal the one the tracker stores for the item: file id for
            // Saved, split id for Split, the status URI as a string for Statuses.
            switch (kind) {
                case 3:
                    key = adapter.getFileAt(i).id;
                    break;
                case 4:
                    key = adapter.getSplitAt(i).id;
                    break;
                default:
                    key = adapter.getStatusAt(i).uri.toString();
                    break;
            }
            // Example: with five items and the keys of items 1 and 4 selected, the result is [1,
            // 4].
            if (tracker.isSelected(key)) {
                positions.add(i);
            }
        }
        return positions;
    }

    /** The share sheet for the selected media; the pick goes to IntentCallback (mode 0 Saved, 2 Statuses). */
    public final void share(ArrayList<Integer> positions) {
        // requireContext throws if the fragment is not attached.
        Context context = ((Fragment) fragment).requireContext();
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority,
        // the package name plus ".provider", covers the file.
        String authority = context.getPackageName() + ".provider";
        ArrayList<Uri> uris = new ArrayList<>();
        ShareOptionsDialogFragment sheet;
        // Only kind 3 is taken as Saved; any other kind is treated as Statuses, the only other tab
        // whose menu shows share.
        if (kind == 3) {
            SavedFragment saved = (SavedFragment) fragment;
            ArrayList<String> paths = new ArrayList<>();
            // Saved items are files: each path is kept for the callback and also turned into a
            // content URI.
            for (int position : positions) {
                String path = saved.adapter.getFileAt(position).path;
                paths.add(path);
                uris.add(FileProvider.getUriForFile(context, authority, new File(path)));
            }
            saved.paused = false;
            sheet = ShareOptionsDialogFragment.newInstance(saved.adLoader, true);
            // Mode 0 gives the callback the URIs together with the file paths.
            sheet.shareCallback = new IntentCallback(new ShareContext(saved), uris, paths, 0);
        } else {
            StatusesFragment statuses = (StatusesFragment) fragment;
            for (int position : positions) {
                Uri uri = statuses.adapter.getStatusAt(position).uri;
                // A status file on storage goes out through the FileProvider, as a single share does.
                uris.add("file".equals(uri.getScheme()) ? FileProvider.getUriForFile(context, authority, new File(uri.getPath())) : uri);
            }
            statuses.paused = false;
            sheet = ShareOptionsDialogFragment.newInstance(statuses.fileWatcher, true);
            // Mode 2 gives the callback the URIs together with the tab's action-mode holder
            // instead of paths.
            sheet.shareCallback = new IntentCallback(new ShareContext(statuses), uris, statuses.tabBinding, 2);
        }
        // Shown in the child fragment manager, so the sheet belongs to this fragment, under the
        // tag "ActionBottomDialog".
        sheet.show(((Fragment) fragment).getChildFragmentManager(), "ActionBottomDialog");
    }

    /** Asks before deleting the selected files (Saved, DialogConfirmClickListener mode 1) or folders (Split, mode 2). */
    public final void confirmDelete(ArrayList<Integer> positions) {
        Fragment host = (Fragment) fragment;
        // The message takes the singular text for one position, else the plural text with the
        // count, e.g. three items give delete_many_message with 3.
        E1_2 binding = E1_2.l(host.getLayoutInflater());
        ((TextView) binding.Q).setText(R.string.delete_permanently);
        ((TextView) binding.M).setText(positions.size() == 1 ? host.getString(R.string.delete_message)
                : host.getString(R.string.delete_many_message, positions.size()));
        ((MaterialButton) binding.N).setText(R.string.delete);
        ((MaterialButton) binding.O).setText(R.string.cancel);
        // Built around the inflated view, so the layout's own buttons act as the dialog's buttons.
        AlertDialog dialog = new MaterialAlertDialogBuilder(host.requireContext()).setView(binding.k()).create();
        // Cancelable, so back or a tap outside dismisses without deleting anything.
        dialog.setCancelable(true);
        // Both click listeners are set after show and use this same dialog, which the confirm
        // listener also receives.
        dialog.show();
        ((MaterialButton) binding.O).setOnClickListener(v -> dialog.dismiss());
        ((MaterialButton) binding.N).setOnClickListener(kind == 3
                ? new DialogConfirmClickListener(new app.callbacks.ShareContext(fragment), positions, dialog, 1)
                : new DialogConfirmClickListener(new SplitModeCallback(fragment), positions, dialog, 2));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Share is hidden on Split (kind 4) and delete on Statuses (kind 5); Saved shows both.
        mode.getMenuInflater().inflate(R.menu.grid_action_mode, menu);
        menu.findItem(R.id.menu_share).setVisible(kind != 4);
        menu.findItem(R.id.menu_delete).setVisible(kind != 5);
        // Returning true lets the mode start; false would make startSupportActionMode return null.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False reports that nothing in the menu changed on invalidation.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Positions are computed at click time from the current selection; with none, the click is
        // not consumed.
        ArrayList<Integer> positions = selectedPositions();
        if (positions.isEmpty()) {
            return false;
        }
        if (item.getItemId() == R.id.menu_share) {
            share(positions);
            return true;
        }
        if (item.getItemId() == R.id.menu_delete) {
            confirmDelete(positions);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The holder is dropped first, so a later selection change starts a new mode rather than
        // titling the ended one.
        setActionMode(null);
        SelectionTracker tracker = tracker();
        // When the mode is closed by back or its close button the selection is cleared; when it
        // ended because the selection was already empty, hasSelection is false and nothing
        // happens.
        if (tracker != null && tracker.hasSelection()) {
            tracker.clearSelection();
        }
    }
}
