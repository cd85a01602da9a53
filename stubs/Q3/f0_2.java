// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

public class f0_2 {
}
