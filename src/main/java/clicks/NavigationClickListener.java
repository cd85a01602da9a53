/*
 * Turns a toolbar up-click into a back press for the stored activity.
 */
package clicks;

import android.view.View;

import androidx.activity.ComponentActivity;

/** Toolbar navigation (up) click: goes back as the back key does (kinds 11, 12, 13). */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final ComponentActivity activity;

    public NavigationClickListener(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Going through the dispatcher lets any enabled OnBackPressedCallback handle the press
        // first; when none is enabled, the activity's default back behaviour runs.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
