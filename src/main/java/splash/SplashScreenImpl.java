/*
 * Wraps a core-splashscreen SplashScreen for one activity; install() has to run first, since
 * setKeepOnScreenCondition uses the field it sets and throws NullPointerException before that.
 */
package splash;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * The activity's splash screen (core-splashscreen), installed before super.onCreate.
 */
public class SplashScreenImpl {
    public final Activity activity;
    public SplashScreen splashScreen;

    public SplashScreenImpl(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }

    /** The splash stays up while the condition holds. */
    public void setKeepOnScreenCondition(SplashScreen.KeepOnScreenCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }
}
