/*
 * Only sets the field. The params must then reach the window to take effect, and the field exists
 * from API 28 on.
 */
package display;

import android.view.WindowManager;

/**
 * Lets a full-screen window draw into the display cutout area on the short edges (API 28+).
 */
public class CutoutHelper {

    public static void applyCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
