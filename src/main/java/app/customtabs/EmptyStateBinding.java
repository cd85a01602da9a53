/*
 * One binding class used in three unrelated roles, each filling its own fields and leaving the
 * others null. bind checks the empty-state views. The public five-argument constructor wraps the
 * image viewer's views. The no-argument constructor yields an all-null object whose public session
 * fields are assigned later. Callers must read only the fields of the role they built.
 */
package app.customtabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veldenix.phirke.statussaverplus.R;

/**
 * A view binding with three roles: the empty-state include (bind(View): root with title,
 * message and icon), the image viewer screen (root, appBar, toolbar, imageView), and a plain
 * custom-tabs session holder (token, service, componentName, callback, sessionId) that
 * SessionConnector.newSession fills.
 */
public final class EmptyStateBinding implements ViewBinding {

    /**
     * Null for a custom-tabs session, so getRoot then returns null.
     */
    public final ConstraintLayout root;

    // Empty state.
    public final TextView title;
    public final TextView message;
    public final ImageView icon;

    // Image viewer.
    public final View appBar;
    public final View toolbar;
    public final View imageView;

    // Custom-tabs session.
    public Object token;
    public Object service;
    public Object componentName;
    public Object callback;
    public Object sessionId;

    private EmptyStateBinding(ConstraintLayout root, TextView title, TextView message, ImageView icon) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.appBar = null;
        this.toolbar = null;
        this.imageView = null;
    }

    /** The image viewer's binding; root is passed twice, as root and as its own child slot. */
    public EmptyStateBinding(ConstraintLayout root, View appBar, ConstraintLayout rootChild, View toolbar,
                             View imageView) {
        this.root = root;
        this.title = null;
        this.message = null;
        this.icon = null;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.imageView = imageView;
    }

    /** An empty custom-tabs session. */
    public EmptyStateBinding() {
        // Chains to the private constructor with all nulls, leaving both view groups and the
        // session fields empty.
        this(null, null, null, null);
    }

    /** Binds the empty-state include (layout_empty_state). */
    public static EmptyStateBinding bind(View view) {
        // Fails with ClassCastException if the included root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.message);
        ImageView icon = view.findViewById(R.id.icon);
        // All three children are checked at once, so a layout missing any one of them fails here
        // rather than on first use.
        if (title == null || message == null || icon == null) {
            throw new NullPointerException("Missing required view in the empty-state layout");
        }
        return new EmptyStateBinding(root, title, message, icon);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
