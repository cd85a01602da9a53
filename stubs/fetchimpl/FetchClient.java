// Stand-in for the Fetch2 downloader (not served): FetchImpl, one client of a namespace.
package fetchimpl;

import android.os.Handler;

import com.google.android.gms.internal.ads.p3_2;

import fetch.FetchSettings;

import fetchcore.HandlerWrapper;
import fetchcore.Logger;

import storage.GuardedDatabase;

public final class FetchClient {
    public final String namespace;
    public final FetchSettings settings;
    public final HandlerWrapper handlerWrapper;
    public final Handler uiHandler;
    public final FetchHandler fetchHandler;
    public final Logger logger;
    public final p3_2 dispatcher;
    public final GuardedDatabase database;
    public final Object lock = new Object();
    public volatile boolean closed;
    public final PeriodicCheck pendingCheck = new PeriodicCheck(this);

    public FetchClient(String namespace, FetchSettings settings, HandlerWrapper handlerWrapper, Handler uiHandler, FetchHandler fetchHandler, Logger logger, p3_2 dispatcher, GuardedDatabase database) {
        this.namespace = namespace;
        this.settings = settings;
        this.handlerWrapper = handlerWrapper;
        this.uiHandler = uiHandler;
        this.fetchHandler = fetchHandler;
        this.logger = logger;
        this.dispatcher = dispatcher;
        this.database = database;
    }

    public void ensureOpen() {
        if (closed) {
            // Fetch2 throws its own FetchException here, not IllegalStateException.
            throw new IllegalStateException("This fetch instance has been closed. Create a new instance using the builder.");
        }
    }
}
