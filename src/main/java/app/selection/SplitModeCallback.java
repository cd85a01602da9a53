/*
 * Gives a delete confirmation the Split tab fragment it belongs to, kept in a mutable Object
 * field.
 */
package app.selection;

import app.actionmode.ModeCallback;

/**
 * The Split tab as host of a delete confirmation: fragment is the SplitFragment.
 */
public class SplitModeCallback implements ModeCallback {
    public Object fragment;

    public SplitModeCallback(Object fragment) {
        this.fragment = fragment;
    }
}
