// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package K7;

public class h_2 {
    public h_2(v0.q_2 flags, Object names) {
    }
}
