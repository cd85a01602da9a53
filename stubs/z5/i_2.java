// Stand-in for Firebase Realtime Database's DeferredValueNode (only dead code in AppUtils uses it).
package z5;

public class i_2 implements s_2 {
    /**
     * Ignores both arguments, unlike Firebase's DeferredValueNode.
     */
    public i_2(java.util.Map value, s_2 priority) {
    }
}
