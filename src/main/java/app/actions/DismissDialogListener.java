/*
 * View click handler that closes the AlertDialog it was built with. Every branch of the position
 * switch, the default included, calls dismiss on that owner, so the position never changes the
 * outcome.
 */
package app.actions;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {

    private final int position;
    private final AlertDialog owner;

    public DismissDialogListener(AlertDialog owner, int position) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                owner.dismiss();
                break;
            case 1:
                owner.dismiss();
                break;
            case 3:
                owner.dismiss();
                break;
            case 4:
                owner.dismiss();
                break;
            default:
                owner.dismiss();
                break;
        }
    }
}
