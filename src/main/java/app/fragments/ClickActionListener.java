/*
 * One click listener serves three jobs, chosen by kind. Kind 0 puts a removed MediaItem back into
 * a SavedFragment's adapter at its old position. Kind 1, built by the ActionHandler constructor,
 * removes the item at position from the Saved tab's adapter, shows a bar whose action is a kind 0
 * listener for that same item and position, adds a FileDeleter to the bar's callbacks, and closes
 * the dialog. Any other kind does the kind 0 re-insert for a SplitFragment and a SplitItem.
 */
package app.fragments;

import android.view.View;

import android.app.Dialog;
import androidx.appcompat.app.AlertDialog;
import app.model.MediaItem;
import app.model.SplitItem;
import app.media.MediaAdapter;
import app.notice.ViewHelper;
import app.statussaver.ActionHandler;
import app.task2.BaseFragment;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final Object first;
    public final Object second;

    /**
     * With kind 0, first must be a SavedFragment; with any kind but 0 or 1, it must be a
     * SplitFragment. Otherwise the cast in onClick throws ClassCastException.
     */
    public ClickActionListener(BaseFragment first, Object second, int position, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.position = position;
    }

    /**
     * Kind is fixed at 1, and handler.target must be a SavedFragment.
     */
    public ClickActionListener(ActionHandler first, int position, AlertDialog second) {
        kind = 1;
        this.first = first;
        this.position = position;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {

                SavedFragment f = (SavedFragment) first;
                MediaItem media = (MediaItem) second;

                MediaAdapter adapter = f.adapter;
                // Position must lie in 0..size, or add throws IndexOutOfBoundsException.
                adapter.items.add(position, media);
                adapter.notifyItemInserted(position);
                // The full refresh rebinds every row, not only the inserted one.
                adapter.notifyDataSetChanged();
                f.binding.recyclerView.scrollToPosition(position);
                break;
            }
            case 1: {
                ActionHandler handler = (ActionHandler) first;
                Dialog alert = (AlertDialog) second;

                SavedFragment f = (SavedFragment) handler.target;
                MediaItem mediaItem = f.adapter.getFileAt(position);
                // When no item is found, nothing is removed and no bar is shown, but the dialog is
                // still dismissed.
                if (mediaItem != null) {
                    f.adapter.removeAt(position);
                    f.cachedHelper = ViewHelper.make(f.binding.rootLayout, 2131951721, 4000);
                    // The listener keeps mediaItem and position, so an item removed from index 3
                    // goes back to index 3.
                    f.cachedHelper.setAction(2131952139, new ClickActionListener(f, mediaItem, position, 0));
                    ViewHelper bar = f.cachedHelper;
                    FileDeleter deleter = new FileDeleter(mediaItem, 0);
                    // The callbacks list is created on first use, so a new bar needs it before the
                    // add.
                    if (bar.callbacks == null) {
                        bar.callbacks = new ArrayList<>();
                    }
                    bar.callbacks.add(deleter);
                    f.cachedHelper.show();
                }
                alert.dismiss();
                break;
            }
            default: {

                // Every kind other than 0 and 1 lands here.
                SplitFragment f = (SplitFragment) first;
                SplitItem media = (SplitItem) second;

                MediaAdapter adapter = f.adapter;
                adapter.items.add(position, media);
                adapter.notifyItemInserted(position);
                adapter.notifyDataSetChanged();
                f.binding.recyclerView.scrollToPosition(position);
                break;
            }
        }
    }
}
