// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package v0;

public class b0_2 {
    public int a;
    public t_2[] d = new t_2[0];
}
