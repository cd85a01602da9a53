// Stand-in for Firebase Realtime Database's ChildKey (only dead code in AppUtils uses it).
package z5;

public class c_2 {
    /**
     * Null for every key, unlike Firebase's ChildKey.
     */
    public static c_2 b(String key) {
        return null;
    }
}
