/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the data at a
 * location at the moment of an event.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    DataSnapshot child(String key, Object childValue) {
        return new DataSnapshot(ref.child(key), childValue);
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : FirebaseDatabase.castMap(value).entrySet()) {
                children.add(child(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** A new object filled through its setters from the stored keys; null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.MAPPER.convertValue(value, valueType);
    }

    public String getKey() {
        return ref.path.isEmpty() ? null : ref.path.get(ref.path.size() - 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
