// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package N4;

public class J_2 {
}
