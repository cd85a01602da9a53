/*
 * InsetsController pairs this view with the window each time it builds a controller.
 */
package compat;

import android.view.View;

/**
 * The window's decor view, handed to the window insets controllers.
 */
public class DecorController {
    public final View view;

    public DecorController(View view) {
        this.view = view;
    }
}
