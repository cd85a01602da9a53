// Stand-in for Firebase measurement internals (not served); reached by no job.
package analytics;

import java.util.Map;

public interface NetworkCallback {
    void onLogEvent(String url, int status, Throwable error, byte[] body, Map headers);
}
