// Stand-in for the Fetch2 downloader (not served): FetchModulesBuilder.Modules, the parts one client is built from.
package modules;

import android.os.Handler;

import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.p3_2;

import fetch.FetchSettings;

import fetchcore.HandlerWrapper;

import fetchimpl.FetchHandler;

import listeners.ListenerCoordinator;

import providers.DownloadProvider;

import storage.GuardedDatabase;

import tracking.NamespaceTracker;

public final class FetchModules {
    public final FetchSettings configuration;
    public final HandlerWrapper handlerWrapper;
    public final GuardedDatabase database;
    public final DownloadProvider provider;
    public final ListenerCoordinator coordinator;
    public final Handler uiHandler;
    public final NamespaceTracker tracker;
    public final p3_2 dispatcher;
    public final hr registryToken = new hr();
    public final FetchHandler fetchHandler;

    public FetchModules(FetchSettings configuration, HandlerWrapper handlerWrapper, GuardedDatabase database, DownloadProvider provider, ListenerCoordinator coordinator, Handler uiHandler, NamespaceTracker tracker, p3_2 dispatcher) {
        this.configuration = configuration;
        this.handlerWrapper = handlerWrapper;
        this.database = database;
        this.provider = provider;
        this.coordinator = coordinator;
        this.uiHandler = uiHandler;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.fetchHandler = new FetchHandler(configuration, handlerWrapper, database, uiHandler);
    }
}
