// Stand-in for androidx / Material internals (under short names); reached by no job.
package P;

/** WindowInsetsCompat.Impl. */
public class H0_2 {
    public H.c_2 f(int typeMask) {
        return new H.c_2();
    }
}
