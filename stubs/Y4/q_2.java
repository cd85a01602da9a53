// Stand-in for Firebase Deferred internals (not served); reached by no job.
package Y4;

public class q_2 implements I5.b_2 {
    public void a(Object handler) {
    }
}
