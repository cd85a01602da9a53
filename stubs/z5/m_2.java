// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package z5;

public class m_2 {
    public final s_2 a;

    public m_2(s_2 node, u_2 index) {
        this.a = node;
    }
}
