// Stand-in for Firebase components' Dependency (only dead code in AppUtils uses it).
package Y4;

public class k_2 {
    public static k_2 b(Class type) {
        return null;
    }
}
