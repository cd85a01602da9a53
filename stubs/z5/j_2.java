// Stand-in for Firebase Realtime Database's DoubleNode (only dead code in AppUtils uses it).
package z5;

public class j_2 implements s_2 {
    /**
     * Ignores both arguments, unlike Firebase's DoubleNode.
     */
    public j_2(Double value, s_2 priority) {
    }
}
