// Stand-in for transport-runtime's SchedulerConfig (only dead code in ActionHandler and ProviderFactory uses it).
package jobs;

import java.util.Map;

import time.Clock;

public class Store {
    public Store(Clock clock, Map values) {
    }
}
