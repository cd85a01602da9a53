// Stand-in for Firebase Realtime Database internals (not served); reached by no job.
package s5;

public interface D_2 {
    void addListener(v5.b_2 listener, C_2 iterator);

    void executeAsync(l_2 tuple);
}
