// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package n5;

public class f_2 {
    public final Object a;
    public final s5.g_2 b;

    public f_2(Object repo, s5.g_2 path) {
        this.a = repo;
        this.b = path;
    }
}
