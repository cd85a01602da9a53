// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package D0;

public class b_2 {
    public v0.a0_2 b;
    public J0.C_2 d;
}
