// Stand-in for Firebase's DatabaseException (firebase-database is not served).
package database;

public class DatabaseFailure extends RuntimeException {
    public DatabaseFailure(String message) {
        super(message);
    }

    public DatabaseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
