package materialdialog;

import android.content.Context;

import compat.AlertBuilder;

/**
 * A Material alert dialog builder with the app's short setters.
 */
public class MaterialDialogBuilder extends AlertBuilder {
    public MaterialDialogBuilder(Context context) {
        super(context);
    }
}
