/*
 * Builds one AppUpdateClient from module.context on the first get() and returns that same instance
 * on every later call; synchronized, so concurrent first calls cannot build two.
 */
package service;

import appupdate.AppUpdateClient;
import modules.ContextModule;

/**
 * Makes the update client once, on first use, from the module's context.
 */
public final class UpdateManagerProvider {
    public final ContextModule module;
    private AppUpdateClient client;

    public UpdateManagerProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (client == null) {
            client = new AppUpdateClient(module.context);
        }
        return client;
    }
}
