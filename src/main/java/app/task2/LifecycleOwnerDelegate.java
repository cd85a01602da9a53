/*
 * Lazily creates a lifecycle registry and a saved-state controller for an owner the first time
 * a(), f() or g() is called, and supplies creation extras from d(). performInitialization does its
 * work once, guarded by lifecycleRegistry being null: it builds the registry, then builds the
 * controller and calls its a(), then runs the initializer.
 */
package app.task2;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import app.task2.z_2;

import java.util.Map;

public final class LifecycleOwnerDelegate
        implements androidx.lifecycle.j_2,
        K1.g_2,
        androidx.lifecycle.e0_2 {

    public androidx.lifecycle.v_2 lifecycleRegistry = null;
    public K1.f_2 savedStateController = null;
    public final z_2 owner;
    public final androidx.lifecycle.d0_2 viewModelStore;
    public final Runnable initializer;

    public LifecycleOwnerDelegate(z_2 owner, androidx.lifecycle.d0_2 viewModelStore, c.l_2 initializer) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    @Override
    public final K1.d_2 a() {
        performInitialization();
        return this.savedStateController.b;
    }

    /**
     * Does not initialize: calling it before the first a(), f(), g() or performInitialization
     * throws NullPointerException, because lifecycleRegistry is still null.
     */
    public final void handleLifecycleEvent(androidx.lifecycle.n_2 event) {
        this.lifecycleRegistry.i(event);
    }

    public final void performInitialization() {
        if (this.lifecycleRegistry == null) {
            androidx.lifecycle.v_2 lifecyclerRegistry = new androidx.lifecycle.v_2(this);
            this.lifecycleRegistry = lifecyclerRegistry;
            K1.f_2 controller = new K1.f_2(this);
            this.savedStateController = controller;
            controller.a();
            // The initializer runs last, after both fields are set, so if it reaches them through
            // the getters the null guard skips setup instead of repeating it.
            this.initializer.run();
        }
    }

    @Override
    public final r0.d_2 d() {
        z_2 owner = this.owner;
        Context applicationContext = owner.P().getApplicationContext();
        Application application = null;
        // Walks the base-context chain from the application context and stops at the first
        // Application or at the first context that is not a ContextWrapper; if none is found, the
        // application key is left out.
        for (Context context = applicationContext;
             context instanceof ContextWrapper;
             context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Application) {
                application = (Application) context;
                break;
            }
        }
        r0.d_2 d_ = new r0.d_2(0);
        Map extras = d_.a;
        if (application != null) {
            extras.put(androidx.lifecycle.Z_2.O, application);
        }
        extras.put(androidx.lifecycle.S_2.a, owner);
        extras.put(androidx.lifecycle.S_2.b, this);
        Bundle bundle = owner.O;
        if (bundle != null) {
            extras.put(androidx.lifecycle.S_2.c, bundle);
        }
        return d_;
    }

    @Override
    public final androidx.lifecycle.d0_2 f() {
        performInitialization();
        return this.viewModelStore;
    }

    @Override
    public final androidx.lifecycle.S_2 g() {
        performInitialization();
        return this.lifecycleRegistry;
    }
}
