/*
 * Each call builds a fresh WindowInsetsControllerCompat from the current window and decor view, so
 * reassigning window takes effect on the next call. Subclasses supply both through the
 * constructor.
 */
package controls;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import compat.DecorController;

/**
 * Shows and hides the system bars of a window through WindowInsetsControllerCompat, which picks
 * the right implementation for the API level itself.
 */
public abstract class InsetsController {
    public Window window;
    public final DecorController decor;

    protected InsetsController(Window window, DecorController decor) {
        this.window = window;
        this.decor = decor;
    }

    public WindowInsetsControllerCompat compat() {
        return new WindowInsetsControllerCompat(window, decor.view);
    }

    /**
     * Hides the status and navigation bars together; show(7) brings them back.
     */
    public void hideBars() {
        compat().hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Hidden bars come back for a moment on a swipe from the edge. */
    public void setSwipeBehavior() {
        compat().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * An alias of setSwipeBehavior.
     */
    public void setTransientBarsBehavior() {
        setSwipeBehavior();
    }

    /** types is a WindowInsetsCompat.Type mask; 7 = status, navigation and caption bars. */
    public void show(int types) {
        compat().show(types);
    }

    /**
     * true asks for dark status bar icons, for drawing over a light background.
     */
    public void setLightStatusBars(boolean light) {
        compat().setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        compat().setAppearanceLightNavigationBars(light);
    }
}
