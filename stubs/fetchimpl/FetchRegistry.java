// Stand-in for the Fetch2 downloader (not served): the process-wide table of shared parts per namespace.
package fetchimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

public final class FetchRegistry {
    public static final Object lock = new Object();
    public static final LinkedHashMap instances = new LinkedHashMap();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FetchRegistry() {
    }

    /** The shared parts of namespace, or null. */
    public static RegistryEntry get(String namespace) {
        synchronized (lock) {
            return (RegistryEntry) instances.get(namespace);
        }
    }
}
