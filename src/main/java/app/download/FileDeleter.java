/*
 * Deletes the given File and drops the boolean result of delete, so a failed deletion goes
 * unnoticed.
 */
package app.download;

import java.io.File;
import java.util.function.Consumer;

public final class FileDeleter implements Consumer {
    @Override
    public final void accept(final Object file) {
        ((File) file).delete();
    }
}
