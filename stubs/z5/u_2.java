// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package z5;

public class u_2 {
    public static final u_2 a = new u_2();
}
