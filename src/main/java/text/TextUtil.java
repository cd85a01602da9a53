/*
 * Appends a then b to the caller's builder, which keeps them, and returns its whole text.
 */
package text;

/** String helper: the builder's text followed by a and b. */
public final class TextUtil {
    private TextUtil() {
    }

    public static String append(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
