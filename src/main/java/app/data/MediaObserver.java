/*
 * Tracks connectivity as LiveData. Network callbacks are registered only while something observes
 * it. When observation starts, the current state is read directly and then kept current from the
 * default-network callbacks, so observers get a value at once and every change after.
 */
package app.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;

/**
 * Whether the device is online, as LiveData: true once a network with internet access is up,
 * false when it is lost. The tabs observe it and load their ads while it is true.
 */
public class MediaObserver extends LiveData<Boolean> {

    /**
     * Null if the system service is unavailable; every method then treats the device as offline.
     */
    public final ConnectivityManager connectivityManager;

    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // postValue is used because network callbacks do not arrive on the main thread. A
            // newly available default network is reported as online without a capability check.
            postValue(Boolean.TRUE);
        }

        @Override
        public void onLost(Network network) {
            // A loss re-reads the active network instead of posting false, so a device that still
            // has another network with internet stays true.
            postValue(isOnline());
        }
    };

    public MediaObserver(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final boolean isOnline() {
        if (connectivityManager == null) {
            return false;
        }
        // Online means the active network exists and declares NET_CAPABILITY_INTERNET; either
        // missing gives false.
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @Override
    protected void onActive() {
        // onActive runs on the main thread, so setValue delivers the current state immediately,
        // before any callback fires.
        setValue(isOnline());
        if (connectivityManager != null) {
            // onInactive unregisters this same callback object, and LiveData alternates the two
            // hooks, so registration never doubles.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onInactive() {
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
}
