/*
 * Holds the platform WindowInsetsController and answers compat() from it until a window is set;
 * after that, the superclass's answer is used.
 */
package insets;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

import compat.DecorController;
import windowinsets.InsetsControllerImpl;

/**
 * API 30 and above: built on the platform controller; callers set window after construction.
 */
public class InsetsControllerApi30 extends InsetsControllerImpl {
    public final WindowInsetsController platformController;

    public InsetsControllerApi30(WindowInsetsController platformController, DecorController decor) {
        // Starts with no window, so the inherited window field stays null until a caller assigns
        // it.
        super(null, decor);
        this.platformController = platformController;
    }

    @Override
    public WindowInsetsControllerCompat compat() {
        // Until a window is assigned, the compat controller is wrapped around the platform one.
        if (window == null) {
            return WindowInsetsControllerCompat.toWindowInsetsControllerCompat(platformController);
        }
        return super.compat();
    }
}
