/*
 * Maps each File to its last-modified time in milliseconds, and a file that does not exist yields
 * 0.
 */
package app.download;

import java.io.File;
import java.util.function.ToLongFunction;

public final class FileTimestampFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(final Object file) {
        return ((File)file).lastModified();
    }
}
