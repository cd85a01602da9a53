/*
 * Takes a yes/no result and moves its handling to the UI thread by posting a SelectionResultTask
 * for the same handler and position.
 */
package app.fragments;

import app.download.BooleanCallback;
import app.statussaver.ActionHandler;

public final class SelectionCallback implements BooleanCallback {

    public final int mode;
    public final int position;
    public final ActionHandler fragment;

    public SelectionCallback(ActionHandler fragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onResult(boolean result) {
        // Mode 0 is forwarded as 0 and any other value becomes 1, so mode 2 and mode -1 both take
        // SelectionResultTask's save branch.
        switch (this.mode) {
            case 0:
                StatusesFragment fragment = (StatusesFragment) this.fragment.target;
                fragment.O().runOnUiThread(new SelectionResultTask(this.fragment, result, this.position, 0));
                break;

            default:
                fragment = (StatusesFragment) this.fragment.target;
                fragment.O().runOnUiThread(new SelectionResultTask(this.fragment, result, this.position, 1));
        }
    }
}
