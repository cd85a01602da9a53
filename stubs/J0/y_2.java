// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package J0;

public class y_2 {
    public int b;
    public v0.t_2 c;
    public int d;
}
