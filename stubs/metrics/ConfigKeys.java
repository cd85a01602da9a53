// Stand-in for the Firebase measurement config and its keys (only dead code in ActionHandler uses it).
package metrics;

public class ConfigKeys {
    public static Object SESSION_TIMEOUT;

    public long getLong(String appId, Object key) {
        return 0L;
    }
}
