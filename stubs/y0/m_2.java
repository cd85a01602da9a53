// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package y0;

/** ListenerSet.IterationFinishedEvent. */
public interface m_2 {
    void b(Object listener, v0.q_2 flags);
}
