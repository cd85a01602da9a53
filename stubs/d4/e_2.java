// Stand-in for androidx / Material internals (under short names); reached by no job.
package d4;

public class e_2 {
}
