// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

public class g1_2 {
    public Object a;
    public Object b;
    public int c;
}
