// Stand-in for RxJava's OnErrorNotImplementedException (only dead code in AppUtils uses it).
package y6;

/**
 * Takes no cause, unlike RxJava's exception.
 */
public class c_2 extends RuntimeException {
}
