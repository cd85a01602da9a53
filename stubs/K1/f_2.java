// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package K1;

/** SavedStateRegistryController. */
public class f_2 {
    public final d_2 b = new d_2();

    public f_2(g_2 owner) {
    }

    public void a() {
    }
}
