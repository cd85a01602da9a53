// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package C0;

public class ConnectionHost {
    public Object handler;
}
