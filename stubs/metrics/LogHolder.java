// Stand-in for the Firebase measurement logger and its level writers (only dead code in ActionHandler uses it).
package metrics;

public class LogHolder {
    public LogSink debug;
    public LogSink serviceError;
    public LogSink internalError;
    public LogSink error;
    public LogSink serviceWarning;
    public LogSink internalWarning;
    public LogSink warning;
    public LogSink verbose;
    public LogSink info;

    public LogHolder log() {
        return null;
    }
}
