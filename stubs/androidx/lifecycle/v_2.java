// Stand-in for androidx LifecycleRegistry under its short name (only MISC's dead LifecycleOwnerDelegate uses it); reached by no job.
package androidx.lifecycle;

public class v_2 extends S_2 {
    public v_2(Object owner) {
    }

    /** handleLifecycleEvent. */
    public void i(n_2 event) {
    }
}
