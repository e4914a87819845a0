/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a location in the
 * in-memory tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** Stores the value as it is at this moment; null removes the node. */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        setValue(null);
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, null);
    }
}
