// Stand-in for androidx / Material internals (under short names); reached by no job.
package h;

public class T_2 {
    public Object c;
    public boolean b;
}
