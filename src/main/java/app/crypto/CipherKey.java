/*
 * Holds one mutable static string, shared process-wide; every reader sees an assignment at once.
 */
package app.crypto;

/**
 * Key of the Threads tab's request prefix. The key is not part of the sources, so there is none:
 * ThreadsFragment.submitLink cannot decrypt the prefix and the fetch ends through its error path.
 */
public final class CipherKey {

    public static String key = null;
}
