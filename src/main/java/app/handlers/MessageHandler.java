/*
 * Turns a failed-fetch message into the Threads tab's error state, running on the looper the
 * handler is built with.
 */
package app.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.fragments.ThreadsFragment;
import app.util.AppUtils;

import com.veldenix.phirke.statussaverplus.R;

/**
 * Main-thread handler of the Threads tab. Message 4 (arg1: the HTTP code, 0 when the request
 * failed) ends a fetch that found nothing: the progress bar is hidden, the tab is no longer busy
 * and the error is shown.
 */
public final class MessageHandler extends Handler {

    public final ThreadsFragment fragment;
    public final int kind;

    public MessageHandler(ThreadsFragment fragment, Looper looper, int kind) {
        super(looper);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 4) {
            return;
        }
        // Cleared before the view check, so the tab can fetch again even when its view or context
        // is already gone.
        fragment.busy = false;
        if (fragment.binding == null || fragment.getContext() == null) {
            return;
        }
        // INVISIBLE hides the bar but keeps its space in the layout.
        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
        fragment.binding.statusText.setText(R.string.failure);
        String message = fragment.getString(R.string.fetch_error_message);
        // A code of 0 adds nothing; for example, arg1 404 gives the error text followed by "
        // (404)".
        if (msg.arg1 != 0) {
            message = message + " (" + msg.arg1 + ")";
        }
        AppUtils.showAlertDialog(fragment.getContext(), fragment.getString(R.string.error_title), message);
    }
}
