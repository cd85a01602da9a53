/*
 * Reduces Snackbar.Callback to one abstract method. onDismissed hands execute only the event code
 * and drops the Snackbar.
 */
package ui;

import com.google.android.material.snackbar.Snackbar;

/** A Snackbar callback that runs execute(event) when the bar is dismissed. */
public abstract class Action extends Snackbar.Callback {

    /** event is the dismiss event; 1 (DISMISS_EVENT_ACTION) means the action was tapped. */
    public abstract void execute(int event);

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        execute(event);
    }
}
