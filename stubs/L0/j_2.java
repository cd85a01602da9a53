// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package L0;

public class j_2 {
    public int i;
    public int j;
    public boolean k;
}
