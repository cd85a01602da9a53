// Stand-in for transport-runtime internals (not served); reached by no job.
package U2;

public class a_2 {
}
