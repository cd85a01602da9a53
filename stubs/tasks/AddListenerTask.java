// Stand-in for Firebase's addEventCallback repo task (firebase-database is not served). kind 16 = add a listener.
package tasks;

import core.Registration;
import database.DbQuery;

public final class AddListenerTask implements Runnable {
    public final DbQuery query;
    public final int kind;
    public final Registration registration;

    public AddListenerTask(DbQuery query, int kind, Registration registration) {
        this.query = query;
        this.kind = kind;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.repo.addEventRegistration(registration);
    }
}
