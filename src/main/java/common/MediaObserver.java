/*
 * Adds nothing; the context goes unchanged to the parent's constructor.
 */
package common;

import android.content.Context;

/** The online-state LiveData (app.data.MediaObserver) under the name this tab uses. */
public class MediaObserver extends app.data.MediaObserver {

    public MediaObserver(Context context) {
        super(context);
    }
}
