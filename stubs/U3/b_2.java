// Stand-in for RxJava's UndeliverableException (only dead code in AppUtils uses it).
package U3;

public class b_2 extends IllegalStateException {
    public b_2(String message, Throwable cause) {
    }
}
