// Stand-in for play-services-base API settings (not served); reached by no job.
package z3;

public class e_2 {
    public static final Object b = new Object();
}
