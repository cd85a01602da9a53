// Stand-in for Firebase measurement internals (not served); reached by no job.
package analytics;

import java.util.Map;

public class NetworkResponseHandler {
    public void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
    }
}
