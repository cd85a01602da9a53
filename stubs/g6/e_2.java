// Stand-in for androidx / Material internals (under short names); reached by no job.
package g6;

public class e_2 {
}
