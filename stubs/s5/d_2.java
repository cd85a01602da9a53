// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package s5;

public class d_2 {
    public Object b;

    public Object b(String name) {
        return null;
    }
}
