// Stand-in for Firebase's ZombieEventManager (firebase-database is not served): every live registration by query.
package core;

import java.util.HashMap;
import java.util.List;

public final class RegistrationTracker {
    public static final RegistrationTracker INSTANCE = new RegistrationTracker();

    public final HashMap<Registration, List<Registration>> registrations = new HashMap<>();

    private RegistrationTracker() {
    }
}
