// Stand-in for Firebase Realtime Database's EmptyNode (only dead code in AppUtils uses it).
package z5;

public class k_2 implements s_2 {
    /**
     * Null unless assigned, unlike Firebase's EmptyNode singleton.
     */
    public static s_2 N;
}
