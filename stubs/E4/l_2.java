// Stand-in for Play in-app update internals (as R8 left them); reached by no job.
package E4;

public class l_2 {
}
