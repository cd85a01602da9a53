// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package K1;

/** SavedStateRegistryOwner. */
public interface g_2 {
    d_2 a();

    androidx.lifecycle.S_2 g();
}
