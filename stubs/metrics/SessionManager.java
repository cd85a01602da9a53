// Stand-in for the Firebase measurement session manager (only dead code in ActionHandler uses it).
package metrics;

public class SessionManager {
    public Storage storage;
    public SessionStore sessions;
    public ConfigKeys config;

    public static void checkInitialized(Storage storage) {
    }

    public static void checkActive(SessionStore store) {
    }

    public boolean isDisabled() {
        return false;
    }
}
