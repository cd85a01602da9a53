/*
 * Adapts Glide's request callbacks to two short methods. A failed load calls b() with no details,
 * and a ready resource calls a(...) with the target and data source wrapped in the files' own
 * types.
 */
package E2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestListener under the name the files use: b() runs when the load fails and a(...)
 * when the resource is ready. Both let Glide go on and set the resource on the target.
 */
@SuppressWarnings("rawtypes")
public interface e_2 extends RequestListener {

    void b();

    void a(Object resource, Object model, F2.e_2 target, p2.a_2 dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        b();
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
            boolean isFirstResource) {
        // A fresh wrapper is made on every callback, so wrappers are never shared between loads.
        a(resource, model, new F2.e_2(target), new p2.a_2(dataSource), isFirstResource);
        return false;
    }
}
