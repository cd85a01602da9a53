// Stand-in for Fetch2 internals (not served); reached by no job.
package downloads;

public class FetchDatabaseManagerWrapper {
    /**
     * Empty here, whereas Fetch2's wrapper saves the changed download to its database.
     */
    public void update(DownloadInfo downloadInfo) {
    }
}
