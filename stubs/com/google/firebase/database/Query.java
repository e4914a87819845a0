/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a location, perhaps
 * filtered to the children whose named child equals a value, and its listeners. Events are
 * posted to the main looper, never delivered from inside a write.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Events for each listener come from comparing the filtered node before and after every write.
 * Unlike Firebase, which matches equalTo against typed values, this query compares String.valueOf
 * of the named child, so a number 5 matches "5".
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase database, List<String> path, String orderBy, String equalTo) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        register(new Registration(listener, null));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener, snapshot(valueIn(database.read())));
    }

    private void deliver(final ValueEventListener listener, final DataSnapshot snapshot) {
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        register(new Registration(null, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        unregister(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        unregister(listener);
    }

    /** Later changes no longer reach the listener. */
    private void unregister(Object listener) {
        synchronized (database) {
            // Drops the listener from every registration in the database, whichever query added
            // it, whereas Firebase removes it only from the location or query the call is made on.
            database.listeners.removeIf(registration ->
                    registration.valueListener == listener || registration.childListener == listener);
        }
    }

    private void register(Registration registration) {
        synchronized (database) {
            database.listeners.add(registration);
            registration.changed(null, database.read(), true);
        }
    }

    /** The node at this location, with the filter applied. */
    private Object valueIn(Object tree) {
        Object node = FirebaseDatabase.at(tree, path);
        if (orderBy == null || !(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> matches = new TreeMap<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.castMap(node).entrySet()) {
            Object value = child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderBy) : null;
            if (value != null && String.valueOf(value).equals(equalTo)) {
                matches.put(child.getKey(), child.getValue());
            }
        }
        return matches.isEmpty() ? null : matches;
    }

    private DataSnapshot snapshot(Object value) {
        return new DataSnapshot(new DatabaseReference(database, path), value);
    }

    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? FirebaseDatabase.castMap(node) : Collections.<String, Object>emptyMap();
    }

    /** A listener on this query. */
    class Registration {
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;

        Registration(ValueEventListener valueListener, ChildEventListener childListener) {
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void changed(Object treeBefore, Object treeAfter, boolean first) {
            final Object before = valueIn(treeBefore);
            final Object after = valueIn(treeAfter);
            if (valueListener != null) {
                if (first || !Objects.equals(before, after)) {
                    deliver(valueListener, snapshot(after));
                }
                return;
            }
            Map<String, Object> old = children(before);
            Map<String, Object> now = children(after);
            String previous = null;
            for (final Map.Entry<String, Object> child : old.entrySet()) {
                if (!now.containsKey(child.getKey())) {
                    final DataSnapshot removed = snapshot(null).child(child.getKey(), child.getValue());
                    database.post(new Runnable() {
                        @Override
                        public void run() {
                            childListener.onChildRemoved(removed);
                        }
                    });
                }
            }
            // Children follow TreeMap string order, so previous keys follow that order too.
            // Firebase instead puts keys that parse as 32-bit integers first, in numeric order.
            for (final Map.Entry<String, Object> child : now.entrySet()) {
                final boolean isNew = !old.containsKey(child.getKey());
                if (isNew || !child.getValue().equals(old.get(child.getKey()))) {
                    final DataSnapshot snapshot = snapshot(null).child(child.getKey(), child.getValue());
                    final String previousKey = previous;
                    database.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isNew) {
                                childListener.onChildAdded(snapshot, previousKey);
                            } else {
                                childListener.onChildChanged(snapshot, previousKey);
                            }
                        }
                    });
                }
                previous = child.getKey();
            }
        }
    }
}
