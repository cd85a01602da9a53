// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package s5;

public class c_2 implements Runnable {
    public c_2(q5.d_2 command, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
