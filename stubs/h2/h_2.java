// Stand-in for transport-runtime internals (not served); reached by no job.
package h2;

public class h_2 {
}
