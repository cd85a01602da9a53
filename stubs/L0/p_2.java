// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package L0;

public class p_2 {
    public p_2(int index, v0.b0_2 group, int position, j_2 parameters, int support, int mixedSupport, boolean withinLimit) {
    }
}
