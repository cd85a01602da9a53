// Stand-in for transport-runtime's DefaultScheduler (only dead code in ProviderFactory uses it).
package jobs;

import java.util.concurrent.Executor;

import guards.Limiter;
import storage.Transport;

public class Worker {
    public Worker(Executor executor, Transport transport, Guard guard, Limiter limiter) {
    }
}
