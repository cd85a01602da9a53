/*
 * Ends a failed Instagram fetch on the UI thread. It clears the download tab's loading flag and,
 * if the fragment still has a context, shows the title and message in an alert dialog. kind is
 * stored, but run() does the same work for every kind.
 */
package app.runnables;

import app.fragments.DownloadFragment;
import app.util.AppUtils;

/**
 * Posted to the UI thread (kind 14) when an Instagram fetch fails: the fetch is over, so the tab
 * takes a new link again, and the error is shown in a dialog.
 */
public final class TaskRunnable implements Runnable {

    public final DownloadFragment fragment;
    public final String title;
    public final String message;
    public final int kind;

    public TaskRunnable(DownloadFragment fragment, String title, String message, int kind) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Cleared first and unconditionally, so even a detached fragment stops blocking new links.
        fragment.loading = false;
        // getContext() is null once the fragment is detached; the dialog is then skipped instead
        // of being built without a context.
        if (fragment.getContext() != null) {
            AppUtils.showAlertDialog(fragment.getContext(), title, message);
        }
    }
}
