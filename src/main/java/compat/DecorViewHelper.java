/*
 * Adds no behaviour; it can be passed wherever a DecorController is taken.
 */
package compat;

import android.view.View;

/**
 * Same role as DecorController, under the name the video player uses.
 */
public class DecorViewHelper extends DecorController {

    public DecorViewHelper(View view) {
        super(view);
    }
}
