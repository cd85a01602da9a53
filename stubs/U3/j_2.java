// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package U3;

public class j_2 {
    public void a(Exception error) {
    }

    public void b(Object result) {
    }
}
