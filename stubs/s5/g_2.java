// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package s5;

public class g_2 {
    public static class Key {
        public String a;
    }

    public g_2(String path) {
    }

    public boolean isEmpty() {
        return true;
    }

    public Key y() {
        return new Key();
    }

    public g_2 g(g_2 child) {
        return child;
    }
}
