// Stand-in for androidx / Material internals (under short names); reached by no job.
package H;

/** Insets. */
public class c_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
