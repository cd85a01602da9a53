// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package y0;

public interface ListenerDispatcher {
    void dispatch(Object listener);
}
