/*
 * Makes navigation.BackPressedCallback available in backpress, passing kind, activity and the
 * enabled flag to it unchanged.
 */
package backpress;

import androidx.appcompat.app.AppCompatActivity;

/** navigation.BackPressedCallback under the name the main screen, merger and player use. */
public class BackPressCallback extends navigation.BackPressedCallback {

    public BackPressCallback(int kind, AppCompatActivity activity, boolean enabled) {
        super(kind, activity, enabled);
    }
}
