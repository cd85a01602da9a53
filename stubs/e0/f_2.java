// Stand-in for DataStore preferences internals (not served under these names); reached by no job.
package e0;

public class f_2 {
}
