/*
 * Builds one of two objects on demand from four injected providers. Kind 0 creates a Backend from
 * a context, a transport and a store. Any other kind creates a Worker from an executor, a
 * transport, a guard and a limiter. Each get call resolves the providers again and constructs a
 * new object.
 */
package app.statussaver;

import jobs.Backend;
import jobs.Guard;
import jobs.Store;
import jobs.Worker;

import guards.Limiter;

import storage.Transport;

import time.Clock;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ProviderFactory implements factories.Supplier {
    public final int kind;
    public final injection.Provider provider;
    public final injection.Provider provider2;
    public final injection.Provider storeProvider;
    public final injection.Provider provider3;

    /**
     * The third provider is passed as a factories.Supplier but stored as an injection.Provider.
     */
    public ProviderFactory(injection.Provider provider, injection.Provider provider2, factories.Supplier supplierStoreProvider, injection.Provider provider3, int kind) {
        super();
        this.kind = kind;
        this.provider = provider;
        this.provider2 = provider2;
        this.storeProvider = supplierStoreProvider;
        this.provider3 = provider3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.provider.get();
                Transport transport = (Transport) this.provider2.get();
                Store store = (Store) this.storeProvider.get();
                // the clock is resolved but not handed to the backend
                Clock clock = (Clock) this.provider3.get();
                return new Backend(context, transport, store);
            default:
                // The four fields are read here as executor, transport, guard and limiter, so the
                // providers' types must match these casts.
                return new Worker((Executor) this.provider.get(), (Transport) this.provider2.get(), (Guard) this.storeProvider.get(), (Limiter) this.provider3.get());
        }
    }
}
