// Stand-in for Firebase's EventRegistration (firebase-database is not served): a listener on one query.
package core;

import java.util.concurrent.atomic.AtomicBoolean;

import data.Snapshot;
import query.ViewQuery;

public abstract class Registration {
    public final ViewQuery querySpec;
    public final AtomicBoolean zombied = new AtomicBoolean(false);
    public RegistrationTracker zombieListener;
    public boolean userInitiated;

    protected Registration(ViewQuery querySpec) {
        this.querySpec = querySpec;
    }

    /** The same listener on another query. */
    public abstract Registration forQuery(ViewQuery query);

    /** Hands the data at the query's path to the listener. */
    public abstract void fire(Snapshot snapshot);
}
