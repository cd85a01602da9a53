// Stand-in for RxJava's ExceptionHelper null-error factory (only dead code in AppUtils uses it).
package I6;

public class c_2 {
    public static Throwable a(String message) {
        // Always null here; RxJava's ExceptionHelper builds a NullPointerException.
        return null;
    }
}
