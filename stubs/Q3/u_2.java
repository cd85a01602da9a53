// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

public class u_2 {
    public static final u_2 H0 = new u_2();
}
