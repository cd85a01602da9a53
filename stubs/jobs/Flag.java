// Stand-in for transport-runtime's SchedulerConfig.Flag (only dead code in ActionHandler uses it).
package jobs;

public enum Flag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
