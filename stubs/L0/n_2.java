// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package L0;

public interface n_2 {
    N4.n0_2 c(int index, v0.b0_2 group, int[] support);
}
