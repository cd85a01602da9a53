// Stand-in for merged androidx/media3 internals (not served under these names); reached by no job.
package F0;

public class ResultSink {
    public void deliver(int index, int id, int requestCode) {
    }
}
