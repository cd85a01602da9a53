// Stand-in for transport-runtime's SchedulerConfig builder (only dead code in ActionHandler uses it).
package common;

public class ConfigCollector {
    public Object values;
    public Object clock;

    public ConfigCollector(int kind) {
    }
}
