package screens;

import android.app.Activity;

/**
 * The screen showInfoDialog was written for. Nothing calls showInfoDialog, so nothing names this
 * screen either.
 */
public class ScreenActivity extends Activity {
}
