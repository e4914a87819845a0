/*
 * Checks the email and password fields, asks Firebase Authentication to sign in with them, and on
 * success starts MainActivity and finishes this screen. On failure it shows a toast and stays. The
 * email is trimmed before it is checked and sent, but the password is taken exactly as typed, so
 * spaces in it count.
 */
package com.example.asifkhan.layout2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs the user in with email and password, then opens MainActivity.
 */
public class login_activity extends AppCompatActivity {

    EditText email, password;
    Button signIn;
    FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        auth = FirebaseAuth.getInstance();
        email = (EditText) findViewById(R.id.email);
        password = (EditText) findViewById(R.id.password);
        signIn = (Button) findViewById(R.id.signIn);

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = email.getText().toString().trim();
                String pass = password.getText().toString();
                // Only one error is shown per tap: an empty email is reported first, and the
                // password is checked only once the email is present.
                if (mail.equals("")) {
                    email.setError("Enter email");
                } else if (pass.equals("")) {
                    password.setError("Enter password");
                } else {
                    // This call returns at once; onComplete runs later with the outcome, and only
                    // then does the screen change or the toast appear.
                    auth.signInWithEmailAndPassword(mail, pass)
                            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        startActivity(new Intent(login_activity.this, MainActivity.class));
                                        finish();
                                    } else {
                                        Toast.makeText(login_activity.this, "Sign in failed", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            }
        });
    }
}
