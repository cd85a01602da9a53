// Stand-in for OkHttp/okio internals (okhttp 4.12 is served, but not under these names); reached by no job.
package F7;

public class G_2 {
    /** Timeout.NONE. */
    public static final G_2 d = new G_2();
}
