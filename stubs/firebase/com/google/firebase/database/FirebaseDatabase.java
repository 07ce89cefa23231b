// Stand-in for Firebase Realtime Database, a cloud service not served by any registry here: values are kept
// in this process, in one tree of paths, and sent nowhere.
package com.google.firebase.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    /** Each value set, by its path ("usage_log/<key>"). */
    final Map<String, Object> values = new ConcurrentHashMap<>();

    private FirebaseDatabase() {
    }

    /**
     * Needs no initialized FirebaseApp here, unlike the real getInstance, which throws without
     * one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
