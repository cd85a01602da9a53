/*
 * Behaves exactly like SplashScreenImpl; it only passes the activity to the superclass.
 */
package splash;

import android.app.Activity;

/**
 * The splash screen on API 31 and later, where core-splashscreen uses the platform's splash.
 */
public final class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(activity);
    }
}
