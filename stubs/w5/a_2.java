// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package w5;

public class a_2 {
    public final z5.m_2 a;
    public final boolean b;

    public a_2(z5.m_2 node, boolean complete, boolean filtered) {
        this.a = node;
        this.b = complete;
    }
}
