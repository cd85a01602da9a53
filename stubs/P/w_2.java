// Stand-in for androidx / Material internals (under short names); reached by no job.
package P;

import android.view.View;

/** OnApplyWindowInsetsListener. */
public interface w_2 {
    K0_2 onApplyWindowInsets(View view, K0_2 insets);
}
