// Stand-in for androidx / Material internals (under short names); reached by no job.
package G1;

/** Initial padding. */
public class M_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
