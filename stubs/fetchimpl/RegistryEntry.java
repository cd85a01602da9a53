// Stand-in for the Fetch2 downloader (not served): the parts the clients of one namespace share.
package fetchimpl;

import android.os.Handler;

import com.google.android.gms.internal.ads.hr;
import com.google.android.gms.internal.ads.p3_2;

import fetchcore.HandlerWrapper;

import listeners.ListenerCoordinator;

import providers.DownloadProvider;

import storage.GuardedDatabase;

import tracking.NamespaceTracker;

public final class RegistryEntry {
    public final HandlerWrapper handlerWrapper;
    public final GuardedDatabase database;
    public final DownloadProvider provider;
    public final ListenerCoordinator coordinator;
    public final Handler handler;
    public final NamespaceTracker tracker;
    public final p3_2 dispatcher;
    public final hr registryToken;

    public RegistryEntry(HandlerWrapper handlerWrapper, GuardedDatabase database, DownloadProvider provider, ListenerCoordinator coordinator, Handler handler, NamespaceTracker tracker, p3_2 dispatcher, hr registryToken) {
        this.handlerWrapper = handlerWrapper;
        this.database = database;
        this.provider = provider;
        this.coordinator = coordinator;
        this.handler = handler;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.registryToken = registryToken;
    }
}
