// Stand-in for the Google Mobile Ads SDK logger (only dead code in ActionHandler uses it).
package adclient;

public class AdLogger {
    public static void error(String message, Throwable error) {
    }

    public static void info(String message) {
    }
}
