// Stand-in for RxJava's CompositeException (only dead code in AppUtils uses it).
package y6;

/**
 * Holds no causes, unlike RxJava's CompositeException.
 */
public class b_2 extends RuntimeException {
}
