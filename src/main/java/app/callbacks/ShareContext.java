/*
 * Wraps the Saved tab's fragment as a ModeCallback for its delete confirmation.
 */
package app.callbacks;

import app.actionmode.ModeCallback;

/**
 * The Saved tab as host of a delete confirmation: fragment is the SavedFragment.
 */
public class ShareContext implements ModeCallback {
    public Object fragment;

    public ShareContext(Object fragment) {
        this.fragment = fragment;
    }
}
