/*
 * create() opens a new PrefsDataStore on each call; kind is stored but create does not read it.
 */
package datastore;

import android.content.Context;

import store.PrefsDataStore;

/**
 * Opens a named store. Kind 2 opens the private SharedPreferences of that name.
 */
public final class DataStoreDelegate {
    public final int kind;
    public final Context context;
    public final String name;

    public DataStoreDelegate(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    public PrefsDataStore create() {
        // MODE_PRIVATE keeps the file readable by this app only.
        return new PrefsDataStore(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
