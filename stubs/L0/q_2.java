// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package L0;

public class q_2 {
    public static N4.m0_2 j;
}
