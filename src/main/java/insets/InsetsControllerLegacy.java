/*
 * Passes the window and decor unchanged to InsetsControllerImpl; all the behaviour comes from that
 * superclass.
 */
package insets;

import android.view.Window;

import compat.DecorController;
import windowinsets.InsetsControllerImpl;

/**
 * Below API 26: WindowInsetsControllerCompat drives the system UI flags of the window.
 */
public class InsetsControllerLegacy extends InsetsControllerImpl {

    public InsetsControllerLegacy(Window window, DecorController decor) {
        super(window, decor);
    }
}
