// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package g6;

public class c_2 {
    public void d() {
    }
}
