// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package L0;

public class m_2 {
    public m_2(int index, v0.b0_2 group, int position, j_2 parameters, int support, String preferred) {
    }
}
