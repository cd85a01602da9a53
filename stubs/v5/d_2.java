// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package v5;

public interface d_2 {
    Object apply(s5.g_2 path, Object value, Object accumulator);
}
