package G;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat.getDrawable under the name the code uses. */
public final class j_2 {

    private j_2() {
    }

    /** ResourcesCompat.getDrawable(resources, id, theme). */
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
