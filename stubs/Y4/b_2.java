// Stand-in for Firebase components' Component (only dead code in AppUtils uses it).
package Y4;

public class b_2 {
    public static v0.F_2 b(Class type) {
        return null;
    }
}
