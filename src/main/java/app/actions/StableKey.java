/*
 * Wraps a mutable long key. getIntKey truncates it to int, and isStable always reports true.
 */
package app.actions;

import selection.SelectionKeyBase;

public final class StableKey extends SelectionKeyBase {
    public long key;

    @Override
    public final int getIntKey() {
        return (int) this.key;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final boolean isStable() {
        return true;
    }
}
