// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package n5;

public class c_2 extends f_2 {
    public c_2(Object repo, s5.g_2 path) {
        super(repo, path);
    }
}
