// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

public class B0_2 {
    public B0_2(x0_2 owner, f0_2 scope, int kind) {
    }

    public void b(long delayMs) {
    }
}
