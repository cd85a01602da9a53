// Stand-in for Firebase's ValueEventRegistration (firebase-database is not served).
package core;

import data.Snapshot;
import database.ValueEventListener;
import query.ViewQuery;

public final class ValueRegistration extends Registration {
    public final Repository repo;
    public final ValueEventListener listener;

    public ValueRegistration(Repository repo, ValueEventListener listener, ViewQuery querySpec) {
        super(querySpec);
        this.repo = repo;
        this.listener = listener;
    }

    @Override
    public Registration forQuery(ViewQuery query) {
        return new ValueRegistration(repo, listener, query);
    }

    @Override
    public void fire(Snapshot snapshot) {
        if (!zombied.get()) {
            listener.onDataChange(snapshot);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueRegistration && listener.equals(((ValueRegistration) o).listener)
                && repo == ((ValueRegistration) o).repo && querySpec.equals(((ValueRegistration) o).querySpec);
    }

    @Override
    public int hashCode() {
        return (listener.hashCode() * 31 + repo.hashCode()) * 31 + querySpec.hashCode();
    }
}
