// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package e5;

import java.util.concurrent.Executor;

public class n_2 {
    public static class Worker {
        public void u(Object value, Executor executor) {
        }
    }

    public static class Signal {
        public void d(Object value) {
        }
    }

    public Worker m = new Worker();
    public Signal q = new Signal();

    public static void b(n_2 controller) {
    }
}
