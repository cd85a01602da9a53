// Stand-in for androidx.core ColorUtils internals; reached by no job.
package H;

public final class a_2 {
    public static final ThreadLocal a = new ThreadLocal();

    private a_2() {
    }
}
