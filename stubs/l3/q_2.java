// Stand-in for Firebase measurement internals (not served); reached by no job.
package l3;

public class q_2 {
    public Object M;
}
