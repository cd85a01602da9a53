// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package D0;

public class B_2 implements c_2 {
    public static class Tokens {
        public String c(v0.a0_2 timeline, J0.C_2 period) {
            return "";
        }
    }

    public Tokens b = new Tokens();
    public G.d_2 o;
    public G.d_2 p;
    public G.d_2 q;

    public void d(v0.W_2 player, K7.h_2 events) {
    }
}
