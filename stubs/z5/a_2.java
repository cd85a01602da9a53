// Stand-in for Firebase Realtime Database's BooleanNode (only dead code in AppUtils uses it).
package z5;

public class a_2 implements s_2 {
    /**
     * Ignores both arguments; Firebase's BooleanNode keeps them.
     */
    public a_2(Boolean value, s_2 priority) {
    }
}
