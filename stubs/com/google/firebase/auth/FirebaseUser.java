/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): an account held in memory.
 */
package com.google.firebase.auth;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString().replace("-", "");
    private String password;

    FirebaseUser(String password) {
        this.password = password;
    }

    boolean hasPassword(String given) {
        return password.equals(given);
    }

    /** A key that the database accepts. */
    @NonNull
    public String getUid() {
        return uid;
    }

    public Task<Void> updatePassword(@NonNull String newPassword) {
        password = newPassword;
        return Tasks.forResult(null);
    }
}
