// Stand-in for the Fetch2 downloader (not served): EnqueueAction.
package l6;

public enum e_2 {
    REPLACE_EXISTING,
    INCREMENT_FILE_NAME,
    DO_NOT_ENQUEUE_IF_EXISTING,
    UPDATE_ACCORDINGLY
}
