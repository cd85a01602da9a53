/*
 * Wraps a loader and its values so that a coroutine-style invoke() and a plain Handler post both
 * end in the same run().
 */
package app.async;

import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Delivers values to a loader's onProgressUpdate on the main thread. Launched as a coroutine
 * block (scope, continuation); run on another thread it posts itself to the main Handler.
 */
public final class PublishProgressJob implements Function2<Object, Object, Object>, Runnable {

    public final AsyncLoader loader;
    public final Object[] values;

    public PublishProgressJob(AsyncLoader loader, Object[] values, Object continuation) {
        this.loader = loader;
        this.values = values;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // On the main thread, delivery is synchronous and finishes before invoke returns;
        // elsewhere it happens later, on a turn of the main loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run();
        } else {
            AsyncLoader.MAIN.post(this);
        }
        // Unit is returned whichever path ran.
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        loader.onProgressUpdate(values);
    }
}
