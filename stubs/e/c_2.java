// Stand-in for androidx.activity ActivityResultRegistry internals (under a short name); reached by no job.
package e;

public class c_2 {
    public Object b(Object callback, Object contract) {
        return null;
    }
}
