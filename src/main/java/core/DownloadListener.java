/*
 * Has a single abstract method, so a lambda can implement it.
 */
package core;

/**
 * Receives a download's result codes: 101 done, 102 started, -1 failed, -2 cancelled, any other
 * value the progress in percent.
 */
public interface DownloadListener {
    void onDialogResult(int resultCode);
}
