// Stand-in for Firebase Realtime Database's StringNode (only dead code in AppUtils uses it).
package z5;

public class w_2 implements s_2 {
    /**
     * Ignores both arguments, unlike Firebase's StringNode.
     */
    public w_2(String value, s_2 priority) {
    }
}
