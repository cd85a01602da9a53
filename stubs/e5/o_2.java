// Stand-in for Firebase internals (not served); reached by no job.
package e5;

public class o_2 {
}
