/*
 * Every method goes through dataStore.preferences, so dataStore must be assigned before the first
 * call; shared starts with none. Writes use apply(), so they return without waiting for the disk.
 */
package common;

import store.PrefsDataStore;

/**
 * Typed reads and writes on the app's store. {@link #shared} only caches the opened store, so
 * every PrefsStore made from it reads and writes the same data. Missing keys read as "", 0 or
 * false unless a default is given.
 */
public final class PrefsStore {
    public static final PrefsStore shared = new PrefsStore(null);

    public PrefsDataStore dataStore;

    public PrefsStore(PrefsDataStore dataStore) {
        this.dataStore = dataStore;
    }

    public String getString(String key, String defaultValue) {
        return dataStore.preferences.getString(key, defaultValue);
    }

    /**
     * An absent key reads as 0, which callers cannot tell apart from a stored 0.
     */
    public int getInt(String key) {
        return dataStore.preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return dataStore.preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        dataStore.preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        dataStore.preferences.edit().putBoolean(key, value).apply();
    }

    /** Note the order: the value comes first, then the key. */
    public void putInt(int value, String key) {
        // Example: putInt(3, "count") stores 3 under "count".
        dataStore.preferences.edit().putInt(key, value).apply();
    }
}
