// Stand-in for Firebase internals (a listener of kind n); reached by no job.
package b5;

public class d_2 {
    public d_2(int kind, Object target) {
    }
}
