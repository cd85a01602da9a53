// Stand-in for UMP's background request executor (the consent SDK is not served).
package work;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RequestWorker {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
