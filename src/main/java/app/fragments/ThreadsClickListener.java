/*
 * Routes taps from the threads tab's paste, download and status-text views to the fragment. The
 * kind fixed at construction picks the branch on every click, and the fragment's binding and busy
 * flag are the state it reads.
 */
package app.fragments;

import android.view.View;
import android.widget.Toast;

import app.analytics.Analytics;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * One listener class serves three views, chosen by kind: 0 pastes from the clipboard, 1 submits,
 * any other value handles a tap on the status text.
 */
public final class ThreadsClickListener implements View.OnClickListener {
    public final int kind;
    public final ThreadsFragment fragment;

    public ThreadsClickListener(ThreadsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ThreadsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Without a context the click does nothing; the keyboard is hidden before the
                // clipboard is read.
                if (fragment.l() != null) {
                    AppUtils.hideKeyboard(fragment.O());
                    String clipboardText = AppUtils.getClipboardText(fragment.l());
                    if (clipboardText.isEmpty()) {
                        Toast.makeText(fragment.l(), 2131951676, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (clipboardText.matches("https://www.threads.net/(.*)")) {
                        fragment.binding.linkInput.setText(clipboardText);
                        return;
                    } else {
                        Toast.makeText(fragment.l(), fragment.p().getString(2131951840, "threads"), Toast.LENGTH_SHORT).show();
                        // Only a non-empty clipboard that fails the pattern is logged.
                        Analytics.logEvent("CHECK_CLIP_TEXT", EventBus.getDefault());
                        return;
                    }
                }
                return;
            case 1:
                // submitLink runs its own busy, network and input checks.
                fragment.submitLink();
                return;
            default:
                // The event is logged only while no request is running.
                if (!fragment.busy) {
                    Analytics.logEvent("SET_TAB=0", EventBus.getDefault());
                    return;
                }
                return;
        }
    }
}
