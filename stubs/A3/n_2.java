// Stand-in for androidx / Material internals (under short names); reached by no job.
package A3;

public class n_2 {
}
