// Stand-in for Material BottomSheetDialog's edge-to-edge callback (only dead code in ActionHandler uses it).
package sheets;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsCompat;

public class EdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public EdgeCallback(View sheet, InsetsCompat insets) {
    }

    public void attach(Window window) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
