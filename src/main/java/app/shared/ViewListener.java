/*
 * Callback contract with a prepare hook, binding to a given View, and release.
 */
package app.shared;

import android.view.View;

public interface ViewListener {
    void prepare();
    void bindView(View view);
    void release();
}
