/*
 * Declares deferred work that DeferredActionTask runs later through execute().
 */
package app.tasks;

/**
 * Work handed to DeferredActionTask to run later.
 */
public interface ScheduledTask {
    void execute();
}
