/*
 * Stand-in for Firebase Authentication, a sign-in service that no registry here serves. Accounts
 * live in memory: the first sign-in of an email makes its account with that password, a later
 * sign-in must give the account's password. Only the members that the app calls are here.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth);
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener hears the current state once now, and every sign-in and sign-out after. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }

    public void removeAuthStateListener(@NonNull AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            user = new FirebaseUser(password);
            accounts.put(email, user);
        } else if (!user.hasPassword(password)) {
            return Tasks.forException(new Exception("The password is invalid"));
        }
        currentUser = user;
        notifyListeners();
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            notifyListener(listener);
        }
    }

    private void notifyListener(final AuthStateListener listener) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }
}
