// Stand-in for Firebase Realtime Database's LongNode (only dead code in AppUtils uses it).
package z5;

public class p_2 implements s_2 {
    /**
     * Ignores both arguments, unlike Firebase's LongNode.
     */
    public p_2(Long value, s_2 priority) {
    }
}
