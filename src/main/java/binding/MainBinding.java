/*
 * Plays one of two roles, picked by the constructor. The View constructor wraps the main screen's
 * views, each stored as Object. The ContextModule constructor leaves every view null, sets kind to
 * 0 and puts an UpdateManagerProvider in pager. That makes the object the update-client holder
 * kept in UpdateManagerFactory.
 */
package binding;

import android.view.View;

import modules.ContextModule;
import service.UpdateManagerProvider;

/**
 * View binding of R.layout.activity_main (kind 16): the root CoordinatorLayout, the app bar, the
 * FAB, the tab strip, the toolbar and the pager. Made from a ContextModule it is instead the
 * process-wide holder whose {@code pager} is the update-client provider.
 */
public final class MainBinding {
    /**
     * Fields are typed Object so that pager can hold the provider instead of a View.
     */
    public final Object root;
    public final Object appBar;
    public final Object fab;
    public final Object coordinatorLayout;
    public final Object tabs;
    public final Object toolbar;
    public final Object pager;
    public final int kind;

    public MainBinding(View root, View appBar, View fab, View coordinatorLayout, View tabs, View toolbar, View pager, int kind) {
        this.root = root;
        this.appBar = appBar;
        this.fab = fab;
        this.coordinatorLayout = coordinatorLayout;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
        this.kind = kind;
    }

    public MainBinding(ContextModule module) {
        this.root = null;
        this.appBar = null;
        this.fab = null;
        this.coordinatorLayout = null;
        this.tabs = null;
        this.toolbar = null;
        // The provider is built from the module at once, so one holder carries one provider for
        // its whole life.
        this.pager = new UpdateManagerProvider(module);
        this.kind = 0;
    }

    public View getRoot() {
        // Casts back to View; for the holder form this returns null.
        return (View) root;
    }
}
