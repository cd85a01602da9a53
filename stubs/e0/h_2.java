// Stand-in for DataStore preferences internals (not served under these names); reached by no job.
package e0;

public class h_2 {
    public b_2 c() {
        return new b_2();
    }
}
