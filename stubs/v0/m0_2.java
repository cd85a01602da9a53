// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package v0;

public class m0_2 {
    public int a;
    public int b;
}
