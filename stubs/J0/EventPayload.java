// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package J0;

public class EventPayload {
}
