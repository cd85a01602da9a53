// Stand-in for a Firebase measurement session store (only dead code in ActionHandler uses it).
package metrics;

public class SessionStore {
    public void verifyThread() {
    }
}
