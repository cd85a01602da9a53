/*
 * Adds only a protected constructor to InsetsController, which passes the window and
 * DecorController through. The class is abstract, so only subclasses can be created.
 */
package windowinsets;

import android.view.Window;

import compat.DecorController;
import controls.InsetsController;

/**
 * Base of the per-API insets controllers the video player picks from.
 */
public abstract class InsetsControllerImpl extends InsetsController {

    protected InsetsControllerImpl(Window window, DecorController decor) {
        super(window, decor);
    }
}
