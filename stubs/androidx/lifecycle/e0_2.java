// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package androidx.lifecycle;

/** ViewModelStoreOwner. */
public interface e0_2 {
    d0_2 f();
}
