/*
 * Joins two path pieces by plain concatenation, with no separator added.
 */
package app.paths;

public final class PathUtils {

    /** a followed by b. */
    public static String join(String a, String b) {
        // For example, "dir" and "file" give "dirfile", so a must already end in a separator.
        return a + b;
    }
}
