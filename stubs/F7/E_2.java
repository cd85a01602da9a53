// Stand-in for OkHttp/okio internals (okhttp 4.12 is served, but not under these names); reached by no job.
package F7;

import java.io.Closeable;
import java.io.IOException;

public interface E_2 extends Closeable {
    /** read. */
    long X(g_2 sink, long byteCount) throws IOException;

    /** timeout. */
    G_2 b();
}
