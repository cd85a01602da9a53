// Stand-in for the consent SDK's (Google UMP, not served here) request runner with its executor.
package app.requests;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RequestRunner {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
