// Stand-in for Guava's ImmutableList as R8 left it; only unreached code (ActionDispatcher.c, AppUtils.getSingleElement) uses it.
package N4;

public abstract class n0_2 {

    /** A list iterator from index (none here). */
    public <T> T listIterator(int index) {
        return null;
    }
}
