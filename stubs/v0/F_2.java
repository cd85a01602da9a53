// Stand-in for Firebase components' Component.Builder (only dead code in AppUtils uses it).
package v0;

public class F_2 {
    public int e;
    public Object c;

    public void b(Y4.k_2 dependency) {
    }

    public Y4.b_2 c() {
        return null;
    }
}
