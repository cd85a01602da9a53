// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package androidx.lifecycle;

/** ViewModelProvider.AndroidViewModelFactory's application key. */
public final class Z_2 {
    public static final Object O = new Object();

    private Z_2() {
    }
}
