// Stand-in for a Firebase measurement log level writer (only dead code in ActionHandler uses it).
package metrics;

public class LogSink {
    public void write(Object... parts) {
    }
}
