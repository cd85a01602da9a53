// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package C0;

public class p_2 {
    public p_2(v5.b_2 listener, s5.C_2 iterator, int kind) {
    }
}
