// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package N4;

public class L_2 {
    public static J_2 b = new J_2();

    public static n0_2 I(int count, Object[] items) {
        return null;
    }
}
