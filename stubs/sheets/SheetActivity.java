// Stand-in for Material BottomSheetDialog (only dead code in ActionHandler uses it).
package sheets;

import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetActivity {
    public EdgeCallback edgeCallback;
    public BottomSheetBehavior behavior;
    public View sheetRoot;

    public Window getWindow() {
        // Always null; a Dialog's getWindow returns its window.
        return null;
    }
}
