// Stand-in for OkHttp/okio internals (okhttp 4.12 is served, but not under these names); reached by no job.
package F7;

public class g_2 {
}
