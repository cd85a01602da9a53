// Stand-in for DataStore preferences internals (not served under these names); reached by no job.
package E6;

public class b_2 {
    public b_2(int kind, Object value) {
    }
}
