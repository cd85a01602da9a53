/*
 * Handles clicks on three TweetFragment controls, chosen by kind. Kind 0 copies a Twitter link
 * from the clipboard into the input without submitting it, kind 1 runs submitSearch, and any other
 * kind logs "SET_TAB=0" unless the fragment is loading.
 */
package app.fragments;

import android.view.View;
import android.widget.Toast;

import app.analytics.Analytics;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public final class TwitterClickListener implements View.OnClickListener {
    public final int kind;
    public final TweetFragment fragment;

    public TwitterClickListener(TweetFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        TweetFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Nothing happens if l() returns null. An empty clipboard shows a toast. A
                // non-Twitter text shows a toast naming "twitter" and logs "CHECK_CLIP_TEXT", and
                // the input is left unchanged.
                if (fragment.l() != null) {
                    AppUtils.hideKeyboard(fragment.O());
                    String clipboardText = AppUtils.getClipboardText(fragment.l());
                    if (clipboardText.isEmpty()) {
                        Toast.makeText(fragment.l(), 2131951676, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (AppUtils.isNotTwitterUrl(clipboardText)) {
                        Toast.makeText(fragment.l(), fragment.p().getString(2131951840, "twitter"), Toast.LENGTH_SHORT).show();
                        Analytics.logEvent("CHECK_CLIP_TEXT", EventBus.getDefault());
                        return;
                    } else {
                        fragment.binding.linkInput.setText(clipboardText);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                fragment.submitSearch();
                return;
            default:
                // While the fragment is loading, the click does nothing at all.
                if (!fragment.loading) {
                    Analytics.logEvent("SET_TAB=0", EventBus.getDefault());
                    return;
                }
                return;
        }
    }
}
