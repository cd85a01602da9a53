// Stand-in for the Google native-templates module NativeTemplateStyle (no Maven artifact).
package N2;

import android.graphics.drawable.ColorDrawable;

public final class a_2 {
    /** mainBackgroundColor. */
    public ColorDrawable a;
}
