/*
 * Dialog button handler whose action is fixed by the position given at construction. Positions 0
 * and 1 close the dialog. Positions 3, 4 and 5 post a SHOW_AD analytics event through the default
 * EventBus without calling dismiss. Any other position does nothing.
 */
package app.actions;

import android.content.DialogInterface;

import app.analytics.Analytics;
import org.greenrobot.eventbus.EventBus;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    private final int position;

    public DialogDismissListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (position) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 3:
                Analytics.logEvent("SHOW_AD", EventBus.getDefault());
                break;
            case 4:
                Analytics.logEvent("SHOW_AD", EventBus.getDefault());
                break;
            case 5:
                Analytics.logEvent("SHOW_AD", EventBus.getDefault());
                break;
        }
    }
}
