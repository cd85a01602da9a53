/*
 * A static helper that builds a child path on a StringBuilder that already holds a folder.
 */
package util;

/**
 * Path building.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The builder's text, then separator, then name: a path under the folder already in the builder. */
    public static String str(StringBuilder builder, String separator, String name) {
        // The appends change the caller's builder itself, so reusing that builder later keeps the
        // added name.
        return builder.append(separator).append(name).toString();
    }
}
