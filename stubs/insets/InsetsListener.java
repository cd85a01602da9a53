// Stand-in for androidx.core OnApplyWindowInsetsListener (only dead code in ActionHandler uses it).
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
