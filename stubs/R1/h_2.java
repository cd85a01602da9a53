// Stand-in for transport-runtime internals (not served); reached by no job.
package R1;

public class h_2 {
    public h_2(Object store, Object map, Object mapper, int kind) {
    }
}
