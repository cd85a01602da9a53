// Stand-in for Firebase Deferred internals (not served); reached by no job.
package I5;

public interface a_2 {
    void g(c_2 value);
}
