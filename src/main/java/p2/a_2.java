/*
 * Immutable holder of one Glide DataSource value, wrapped so it can be passed on with a load
 * result.
 */
package p2;

import com.bumptech.glide.load.DataSource;

/**
 * Where Glide took a loaded resource from (memory cache, disk cache, remote...), as handed to
 * E2.e_2.a.
 */
public final class a_2 {
    public final DataSource source;

    public a_2(DataSource source) {
        this.source = source;
    }
}
