/*
 * Only keeps the SharedPreferences it is given; reads and writes go through that object.
 */
package store;

import android.content.SharedPreferences;

/**
 * The app's key-value store "DataStoreEditor", kept in SharedPreferences of that name.
 */
public final class PrefsDataStore {
    public final SharedPreferences preferences;

    public PrefsDataStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
