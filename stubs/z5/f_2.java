// Stand-in for Firebase Realtime Database's ChildrenNode (only dead code in AppUtils uses it).
package z5;

public class f_2 implements s_2 {
    public static C.h_2 M;

    /**
     * Ignores both arguments, unlike Firebase's ChildrenNode.
     */
    public f_2(p5.d_2 children, s_2 priority) {
    }
}
