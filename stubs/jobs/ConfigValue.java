// Stand-in for transport-runtime's SchedulerConfig.ConfigValue (only dead code in ActionHandler uses it).
package jobs;

public class ConfigValue {
}
