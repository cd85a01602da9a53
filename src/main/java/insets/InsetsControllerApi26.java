/*
 * Passes the window and decor unchanged to InsetsControllerImpl; all the behaviour comes from that
 * superclass.
 */
package insets;

import android.view.Window;

import compat.DecorController;
import windowinsets.InsetsControllerImpl;

/**
 * API 26 to 29: WindowInsetsControllerCompat drives the system UI flags of the window.
 */
public class InsetsControllerApi26 extends InsetsControllerImpl {

    public InsetsControllerApi26(Window window, DecorController decor) {
        super(window, decor);
    }
}
