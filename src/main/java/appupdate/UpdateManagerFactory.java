/*
 * Keeps one static MainBinding in its holder form as the process-wide provider of the update
 * client. It stays null until something assigns it.
 */
package appupdate;

import binding.MainBinding;

/**
 * Holds the process-wide provider of the update client, made once by MainActivity.
 */
public final class UpdateManagerFactory {
    public static MainBinding holder;

    private UpdateManagerFactory() {
    }
}
