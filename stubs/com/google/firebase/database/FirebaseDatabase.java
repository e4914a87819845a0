/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves: a small
 * working replacement of the server, holding one in-memory tree per process. Only the members
 * that the app calls are here.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** Beans are stored through their getters and read back through their setters. */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** The tree: nested sorted maps with scalar leaves. It is never changed in place, only replaced. */
    private Object root;
    final List<Query.Registration> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** Keys that sort after every key pushed before them, so pushed lists keep their order. */
    synchronized String nextPushKey() {
        return String.format("-%013d%06d", System.currentTimeMillis(), pushCount++);
    }

    synchronized Object read() {
        return root;
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        Object before = root;
        root = with(root, path, 0, toTree(value));
        for (Query.Registration registration : new ArrayList<>(listeners)) {
            registration.changed(before, root, false);
        }
    }

    void post(Runnable event) {
        mainThread.post(event);
    }

    private static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>(castMap(node)) : new TreeMap<String, Object>();
        Object child = with(copy.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            copy.remove(path.get(index));
        } else {
            copy.put(path.get(index), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Copies a value as it is now: a bean or map becomes a tree of sorted maps, nulls are left out. */
    private static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : MAPPER.convertValue(value, Map.class);
        TreeMap<String, Object> tree = new TreeMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object child = toTree(entry.getValue());
            if (child != null) {
                tree.put(String.valueOf(entry.getKey()), child);
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }
}
