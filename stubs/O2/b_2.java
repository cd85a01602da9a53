// Stand-in for transport-runtime internals (not served); reached by no job.
package O2;

public class b_2 {
}
