// Stand-in for Firebase's DatabaseConfig (firebase-database is not served).
package core;

import android.content.Context;

public final class DbConfig {
    public final Context context;
    public boolean frozen;
    public boolean persistenceEnabled;

    public DbConfig(Context context) {
        this.context = context;
    }
}
