// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package B0;

public final class PathUtils {
    private PathUtils() {
    }

    public static void t(Object value) {
    }
}
