// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package app.task2;

import android.content.Context;
import android.os.Bundle;

/** A fragment's internals: its arguments and context. */
public class z_2 {
    public Bundle O;

    public Context P() {
        // Unlike requireContext, this throws even when attached.
        throw new IllegalStateException("not attached to a context");
    }
}
