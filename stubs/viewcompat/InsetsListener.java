// Stand-in for androidx.core / Material inset internals (not served under these names); reached by no job.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
