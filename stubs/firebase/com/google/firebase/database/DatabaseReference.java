// Stand-in for Firebase Realtime Database, a cloud service not served by any registry here: values are kept
// in this process, in one tree of paths, and sent nowhere.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The last part of the path. */
    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        // Real push keys are time-ordered and sort by creation, but a random UUID here gives the
        // children no order.
        return child(UUID.randomUUID().toString());
    }

    public Task<Void> setValue(Object value) {
        database.values.put(path, value);
        return Tasks.forResult(null);
    }
}
