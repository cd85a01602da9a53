// Stand-in for a javax Provider (Dagger, not served); reached by no job.
package F4;

public interface c_2 {
    Object get();
}
