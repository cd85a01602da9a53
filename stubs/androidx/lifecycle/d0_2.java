// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package androidx.lifecycle;

/** ViewModelStore. */
public class d0_2 {
}
