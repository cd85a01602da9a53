/*
 * Static helpers that join two or three strings; the private constructor prevents instances.
 */
package app.text;

/** String joining for file names and paths. */
public final class PathUtils {

    private PathUtils() {
    }

    /** a followed by b. */
    public static String concat(String a, String b) {
        // Uses Java string concatenation, so a null argument becomes the text "null" rather than
        // throwing.
        return a + b;
    }

    /** The builder's text followed by a and b. */
    public static String concat(StringBuilder builder, String a, String b) {
        // Appends into the caller's builder, which keeps the added text after the call returns.
        return builder.append(a).append(b).toString();
    }
}
