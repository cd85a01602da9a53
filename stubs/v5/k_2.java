// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package v5;

public final class k_2 {
    private k_2() {
    }

    public static void a(String path) {
    }

    public static void b(String path) {
    }
}
