/*
 * Keeps the wanted install-state listeners in the public listeners set and the ones actually
 * registered with the Play manager in a private set. refresh() reconciles the two: listeners gone
 * from the wanted set are unregistered first, then new ones are registered, so each listener is
 * registered at most once. Callers edit listeners and then call refresh().
 */
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

import updatelogging.PlayLogger;

/**
 * The install-state listeners the app wants. {@link #refresh()} registers the added ones with the
 * Play update manager and unregisters the removed ones.
 */
public final class ListenerRegistry {
    public final PlayLogger logger = new PlayLogger("AppUpdateListenerRegistry");
    public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();
    private final Set<InstallStateUpdatedListener> registered = new HashSet<>();
    private final AppUpdateManager manager;

    public ListenerRegistry(AppUpdateManager manager) {
        this.manager = manager;
    }

    /**
     * Example: listeners {A, B} and registered {B, C} end as registered {A, B}. C is unregistered,
     * A is registered, and B is untouched.
     */
    public synchronized void refresh() {
        // Iterates a copy because registered changes inside the loop; removing from the set being
        // iterated would throw ConcurrentModificationException.
        for (InstallStateUpdatedListener listener : new HashSet<>(registered)) {
            if (!listeners.contains(listener)) {
                manager.unregisterListener(listener);
                registered.remove(listener);
            }
        }
        for (InstallStateUpdatedListener listener : listeners) {
            // add() returns false for a listener already registered, so registerListener is never
            // called twice for it.
            if (registered.add(listener)) {
                manager.registerListener(listener);
            }
        }
    }
}
