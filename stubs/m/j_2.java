// Stand-in for androidx / Material internals (under short names); reached by no job.
package m;

public class j_2 {
    public Object c;
}
