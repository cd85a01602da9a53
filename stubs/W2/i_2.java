// Stand-in for transport-runtime internals (not served); reached by no job.
package W2;

public class i_2 {
    public Object c;
    public Object i;
}
