// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package G;

public class d_2 {
    public final Object c;
    public final int b;
    public final Object M;

    public d_2(v0.t_2 format, int reason, String token) {
        this.c = format;
        this.b = reason;
        this.M = token;
    }
}
