// Stand-in for androidx lifecycle / savedstate / fragment internals (under short names); reached by no job.
package androidx.lifecycle;

/** Lifecycle, with the creation-extras keys of SavedStateHandleSupport. */
public abstract class S_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static final Object c = new Object();
}
