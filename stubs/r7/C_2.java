// Stand-in for OkHttp/okio internals (okhttp 4.12 is served, but not under these names); reached by no job.
package r7;

import java.io.Closeable;

public abstract class C_2 implements Closeable {
    /** contentLength. */
    public abstract long a();

    /** contentType. */
    public abstract t_2 d();

    /** source. */
    public abstract F7.i_2 u();
}
