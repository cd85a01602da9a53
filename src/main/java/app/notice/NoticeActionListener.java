/*
 * Click handler for a snackbar action that opens a dialog showing the stored text.
 */
package app.notice;

import android.view.View;

import app.alert.AlertBuilder;

import com.veldenix.phirke.statussaverplus.R;

/**
 * Snackbar action that tells more. Kind 1 (a split video that is gone) shows the joined
 * explanation text in a dialog with an OK button.
 */
public final class NoticeActionListener implements View.OnClickListener {
    public final Object handler;
    public final int kind;
    public final String text;

    /**
     * text is the full message that the dialog shows.
     */
    public NoticeActionListener(Object handler, int kind, String text) {
        this.handler = handler;
        this.kind = kind;
        this.text = text;
    }

    /**
     * A new dialog is built on every click, so tapping again shows it again.
     */
    @Override
    public void onClick(View view) {
        // Kind 1 is the only kind created. The action view belongs to the screen that showed the
        // snackbar, so its context hosts the dialog.
        new AlertBuilder(view.getContext())
                .setMessage(text)
                .setPositiveButton(R.string.btn_ok, null)
                .show();
    }
}
