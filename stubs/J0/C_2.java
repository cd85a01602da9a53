// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package J0;

public class C_2 {
}
