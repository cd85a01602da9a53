// Stand-in for the consent SDK's (Google UMP, not served here) task that clears the shown form on the form manager's executor.
package app.runnables;

import app.common.ConsentFormManager;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final ConsentFormManager manager;

    public ExecutorTask(int kind, ConsentFormManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.activeForm.set(null);
    }
}
