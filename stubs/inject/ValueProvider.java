// Stand-in for Dagger / Firebase component internals (not served); reached by no job.
package inject;

public interface ValueProvider {
    Object provide();
}
