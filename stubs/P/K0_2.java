// Stand-in for androidx / Material internals (under short names); reached by no job.
package P;

/** WindowInsetsCompat. */
public class K0_2 {
    public H0_2 a = new H0_2();

    public int a() {
        return 0;
    }
}
