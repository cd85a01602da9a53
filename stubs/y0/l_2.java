// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package y0;

/** ListenerSet.Event. */
public interface l_2 {
    void d(Object listener);
}
