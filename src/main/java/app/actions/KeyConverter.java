/*
 * Uses the adapter position itself as the selection key, boxed as a Long. getPosition undoes this
 * and needs a Long key.
 */
package app.actions;

import util.KeyProviderBase;

public final class KeyConverter extends KeyProviderBase {

    public KeyConverter(int scope) {
        super(scope);
    }

    @Override
    public final Object getKey(int position) {
        return (long) position;
    }

    @Override
    public final int getPosition(Object selectionKey) {
        return ((Long) selectionKey).intValue();
    }
}
