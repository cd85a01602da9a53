package modules;

import android.content.Context;

/**
 * Holds the context the Play Core clients are made with. Kind 5 = the in-app update client.
 */
public final class ContextModule {
    public final Context context;
    public final int kind;

    public ContextModule(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
