// Stand-in for the Fetch2 downloader (not served): a database migration (this build keeps downloads in memory).
package migrations;

public abstract class Migration {
}
