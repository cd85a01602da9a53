// Stand-in for the Fetch2 downloader (not served): one numbered database migration.
package migrations;

public final class NumberedMigration extends Migration {
    public final int number;

    public NumberedMigration(int number) {
        this.number = number;
    }
}
