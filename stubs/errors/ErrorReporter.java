// Stand-in for the Google Mobile Ads SDK error reporter (only dead code in ActionHandler uses it).
package errors;

public class ErrorReporter {
    public static ErrorReporter instance;
    public ErrorReporter tracker;

    public void report(String where, Throwable error) {
    }
}
