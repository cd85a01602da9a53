// Stand-in for transport-runtime internals (not served); reached by no job.
package D0;

public class l_2 {
    public l_2(long count, String payload, U2.c_2 reason) {
    }
}
