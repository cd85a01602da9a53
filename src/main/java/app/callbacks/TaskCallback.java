/*
 * Receives a yes or no from a status-uri check. It then opens the tapped status in its viewer on
 * the UI thread, passing that answer along.
 */
package app.callbacks;

import android.view.View;

import app.download.BooleanCallback;
import app.fragments.OpenMediaTask;
import app.fragments.StatusesFragment;
import app.statussaver.ActionHandler;

/**
 * Gets the answer of a status-uri check (app.tasks.UriTask) and, on the UI thread, opens the
 * status at position in its viewer from the tapped thumbnail (kind 4).
 */
public final class TaskCallback implements BooleanCallback {
    public final ActionHandler handler;
    public final int position;
    public final View view;
    public final int kind;

    public TaskCallback(ActionHandler handler, int position, View view, int kind) {
        this.handler = handler;
        this.position = position;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean result) {
        // Kind 4 is the only kind created.
        StatusesFragment fragment = (StatusesFragment) handler.target;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise. requireActivity throws if the fragment is detached when the answer arrives.
        // The answer is handed to OpenMediaTask unchanged.
        fragment.requireActivity().runOnUiThread(new OpenMediaTask(position, view, handler, result));
    }
}
