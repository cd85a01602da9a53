// Stand-in for Firebase's ValueEventListener (firebase-database is not served).
package database;

import data.Snapshot;

public interface ValueEventListener {
    void onDataChange(Snapshot snapshot);

    void onCancelled(DatabaseFailure error);
}
