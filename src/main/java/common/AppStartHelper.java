/*
 * Tracks connectivity as LiveData while it has an active observer. A system network callback
 * reports each network gained or lost, and a report is posted only when it differs from the last
 * one. onActive takes a snapshot before it registers, so observers get a value at once. onInactive
 * unregisters, so no callback outlives the observers.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Whether the device is online: true when a network with internet access is up, false once none
 * is left. Observed from start, it reports the current state first, then each change.
 */
public final class AppStartHelper extends LiveData<Boolean> {
    private final ConnectivityManager connectivityManager;
    /**
     * The last value posted, null until the first report; volatile because network callbacks run
     * off the main thread.
     */
    private volatile Boolean lastState;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            report(true);
        }

        @Override
        public void onLost(Network network) {
            // Losing one network does not mean offline while another remains, so the state is read
            // again rather than set to false.
            report(isOnline());
        }
    };

    public AppStartHelper(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void start(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }

    private boolean isOnline() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private void report(boolean online) {
        // Example: reports true, true, false post true and then false; the repeated true is
        // dropped.
        if (lastState == null || lastState != online) {
            lastState = online;
            // postValue rather than setValue, because reports can arrive on the callback thread.
            postValue(online);
        }
    }

    @Override
    protected void onActive() {
        report(isOnline());
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        connectivityManager.registerNetworkCallback(request, callback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
