// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package v0;

public class a0_2 {
}
