// Stand-in for the Fetch2 downloader (not served): shuts a client down; the last client of the namespace stops its thread.
package fetchimpl;

public final class ShutdownTask implements Runnable {
    public final FetchClient client;
    public final int kind;

    public ShutdownTask(FetchClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.fetchHandler.close();
        synchronized (FetchRegistry.lock) {
            if (client.handlerWrapper.release()) {
                RegistryEntry entry = (RegistryEntry) FetchRegistry.instances.get(client.namespace);
                if (entry != null && entry.handlerWrapper == client.handlerWrapper) {
                    FetchRegistry.instances.remove(client.namespace);
                }
            }
        }
        client.logger.log(client.namespace + " closed");
    }
}
