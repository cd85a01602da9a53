// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package androidx.lifecycle;

/** HasDefaultViewModelProviderFactory. */
public interface j_2 {
    r0.d_2 d();
}
