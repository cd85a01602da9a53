// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package D0;

public interface c_2 {
}
