// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package v0;

public class t_2 {
    public int r;
    public int s;

    public t_2(s_2 builder) {
    }

    public s_2 a() {
        return new s_2();
    }

    public int b() {
        return -1;
    }
}
