// Stand-in for DataStore preferences internals (not served under these names); reached by no job.
package e0;

public class b_2 {
    public void e(f_2 key, Object value) {
    }
}
