// Stand-in for media3 / Guava internals (not served under these names); reached by no job.
package y0;

public final class B_2 {
    private B_2() {
    }

    /** Ceiling division. */
    public static int f(int value, int divisor) {
        return (value + divisor - 1) / divisor;
    }
}
