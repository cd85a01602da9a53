/*
 * Checks that an int is not negative: g(-1, "count") throws with "count cannot be negative but
 * was: -1", while 0 passes.
 */
package I3;

/** A static helper under a short name: a non-negative argument check. */
public final class g_2 {
    private g_2() {
    }

    /** Throws when value is negative. */
    public static void g(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
